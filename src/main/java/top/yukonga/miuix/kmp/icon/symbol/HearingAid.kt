/*
 * Supplies the HearingAid symbol as a lazily built, cached VariableSymbol on MiuixIcons.Symbol.
 * The getter checks a file-private backing field and builds the symbol on the first read. It
 * stores that object and returns it on that read and on every later one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.HearingAid: VariableSymbol
    get() {
        // The !! is required because Kotlin cannot smart-cast a mutable top-level var after a null
        // check, since the field could in principle change between the check and the read.
        if (_hearingAid != null) return _hearingAid!!

        _hearingAid = VariableSymbol(
            name = "HearingAid",
            category = SymbolCategory.Content,
            pathData = "Yu5+&@y?&;u<s])/ES@}4F(EMP=%E5cV%!I5%~@%N6,X8{_g*gJ@>_0i+G4~D!c,P]707wX~&*@[p6+V;&0=5%](Q9u;Z!/EXhw3t3E!D5,(lKWGh9&!>!n'P,<I&!P,{o-G?PG%QI2~X!_,oc/o)!n5~v'/ijA<`9N7<VHP%&+/f0cG6BOY31#PZ!n/InXuUjW?x'eXg#S+E~:#H073oM)!a}!!4#t,%s~%bi1mBOXu(!vM!!8(XL~v4?T~>#K-#PU%:.%#%(-M4a5mHuH#R:_.;!''K+](!&u3@P>~1#*.;;R9W9V!Q9_RS2aP<(5MqgX*wkRF83a[w%v*@#VZ[gL#l7}oahX>3nTV)Lq0i7{oh:PJT.c%6LWG736ERQ3!`!Hu-8X?5(TLuabRu]IE,~o9ZR32rM<(5MsDb%v]=^K7@!zPj)v15noRTgF!2!l?XTJCYE-+Nx(PC(}<hkK<m:F-~v0]I04Eg%FAvb6S@!cyWWA8Y%h71pF=+I8:Y*MF8#R&LXQ9,!%k7?oPua.XNx#P9&#v)jp*r!J&%6P4!VTJk:^.y68h,!4Ef%J0t!SS1?S!`RF<LP*#7!#@BV-P%Qg0c6x:m6-hV*rYjr;'oxU%q*t!R&/83h&*;[Q~.(%Z6s)~%&vQQ,.&Mi@'O)r)9T_s3,_[J&K>FJwPe@S/S,&7J&J>ZJZT2P##x&K!%^V-'sE%;:im(W@[%~/%TJU~%!`-i4ZT^#(0K11&z<N>sJDVN[L#A(,e[;e(r!J&"
        )
        return _hearingAid!!
    }

private var _hearingAid: VariableSymbol? = null
