/*
 * Publishes NameCalculation as an extension property whose getter caches its VariableSymbol in a
 * private file-level var. Control passes through a null check, a one-time construction with the
 * Content category and an encoded primary path, and a return of the stored value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * This field is scoped to the file so that only the getter below can populate it. Its null state
 * just means no one has read the property yet.
 */
private var _nameCalculation: VariableSymbol? = null

public val MiuixIcons.Symbol.NameCalculation: VariableSymbol
    get() {
        if (_nameCalculation != null) return _nameCalculation!!

        // The symbol's name argument matches the property name, so the two can be matched when
        // looking up or listing symbols.
        _nameCalculation = VariableSymbol(
            name = "NameCalculation",
            category = SymbolCategory.Content,
            primaryPath = """Kx;jA.r9Rcu<,7UV%)#S!;;C9Ab/H.-C]S/k*]A?)PM!%;h']N<06,qr]P9!r;#P4!V.2&~HZ:}(HJ#P,!9!<@wZ}AiP0Qu3<)CvlDq;#!^MFZ7-!/s&P?@#aS{J;!cw0m(P?!z[n(1!1=%~-!w.H#.8n9~(U94P*!8!T@%^ZGj~:7e'A]Q0G(q<A!S:-:/#ucal!!'%C3>LXgX~cMSg.!;%(TbZ#!/'(DGy_g.#2o)PG/84/`*1IB3#/?*P!Ys5O`*1!,0mRg?~#lL,%~<!42pH9AlD35Q9|hZ.>{xhS2ZPs)9fnEP+>b%%!!f(|!++:.%!+!L1eiB)gU5%L7))WSG?nQ4&V<mik==hS)[Q7/|'^.t;!6IxkQ5!{D%~x:<m+QV+9E%~)!1!K!b){oj9a-#ccYCt@0?4LSS>dII?KT:W7tT,<S.k,=DVGS^5Q^/2{%5i::xU@RV5SG~;(7@k(G#*%Y)^7S490exk<F)/O(z=~Eh*QJ}PD0QxvP8*G;B6D{Mi?,h?YT<?nQp2YGo=a-3mvd,i^]s7YBfl@RX6~b[.{%K6X_G:*-`^3698W9NK:B~;y3@.j#WG8Pl#]<}i,8Zgi'fN_.%0Tjei]4|UBY9fK/_'U&Hm1R|38P}(<<)7%7RjG<<:`%O5Ct{.kr(#f6rr6~j6Js>URXT#;4qR?:v1`b@Re##<(7@BV=HC|rG~|3}D7~<3umvS.&;G(7qGOkUL+bGP*E*Rp+BB3St3g.~UsR!""",
        )
        return _nameCalculation!!
    }
