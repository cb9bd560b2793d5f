/*
 * Supplies the AlarmMuted symbol on MiuixIcons.Symbol as a lazily built VariableSymbol. The getter
 * creates the object on its first read, keeps it in a file-private variable, and hands back that
 * same stored object on every later read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.AlarmMuted: VariableSymbol
    get() {
        // This is the fast path for every read after the first. The !! is needed because Kotlin
        // cannot smart-cast a mutable top-level var after a null test.
        if (_alarmMuted != null) return _alarmMuted!!
        _alarmMuted = VariableSymbol(
            name = "AlarmMuted",
            category = SymbolCategory.Content,
            data = "#Bz:!(zr!&!5fFvV]C*T&u07i/>[WEQ!?8Nsw'lK@#N>Kx!SMCJs&~d92:,(mKxhi='~X#z3Ql1j5M7hh*~E1P?#b+6:#!O+!!E#,i%/xcXgA/M!h'&*^U0<d/K-cw~vzgQ&heZpp#Gx<!vMlD=P}&(4{N_'C[U-;ER)2!-%iut3X~9#@.P#:G2#4(2K)9CC#!Qb.R+s<4U-z<AIMEUgT,w1<4#!W%Rgd~g%tK[[>[a9E#](@!+KaUWFa/.!D0WGg:N+jr!!&!@F:.(~T%T@wZwa%!&!@F:.(~&!5!#ij19?uP1?F[~!u(j~F!V9z9(*t!P#T@%@_g*#1z(P?!CAuVTCiPP,-S(uJ>KJ0R-;zEo+uGZ&t?em>UF[Y~p%gG`h{'HBFk18_Pb,Z2?s2#@~zP+!)7~%u?Q~87C!M%)QV!uD*QT+{.Eno%p/v&pGy#Q2'EkQn/!;-Xcu^9P+gg*&}:ZPi',IYjt3bx%~T,quLi31P:]+|h*s_'Tb8<y%:]x*QQ}D=(5MTi9:[ET6S<5iH)O!cFN2~D]S!@KWOU8W/``;'VcQ/!~+v=3FvrT&oG['59SX8<b4[)TV?cG[N#S&]@p_.@+Zj#v]W,FSNkL7O):QIMh&)5a&K&DK8Xne&YI(dTu3xE@<{0:Qb1#4N2:'|liX8Ru6j`U0c-D'w:##Edtdi|^]V~2ZQ020cYLqPsfx)S}Ju4h7=eDlKORy#Yf#c^U8!qIpvisLx6.i+JMDTS4>Z>~+GW<%+tU~oDbQ::vU?%q4d+*..%g:L#8P;&KOb)%V#4_.2&R<tS_;~5eVFMc:S,Jm>RG5ws0,0mb9{&%BDiL>Lm'*jgkF53eUe!u%!=qm[Gx9y!Q.Q%K7__u3_BE'8T.#1~^9K#IJIeC?0;H/Hea<08JV!",
        )
        return _alarmMuted!!
    }

/**
 * Null means the symbol has not been built yet.
 */
private var _alarmMuted: VariableSymbol? = null
