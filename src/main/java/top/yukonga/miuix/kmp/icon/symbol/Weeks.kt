/*
 * Holds the Weeks symbol, which is filed under SymbolCategory.Core rather than Content. The
 * extension getter on MiuixIcons.Symbol builds the VariableSymbol from its name, category and
 * encoded path on first use. It saves the result in _weeks and returns that saved object on every
 * later access.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Weeks: VariableSymbol
    get() {
        // A non-null field means construction has already happened, so the long path string is not
        // passed to a new VariableSymbol again.
        if (_weeks != null) return _weeks!!
        _weeks = VariableSymbol(
            name = "Weeks",
            category = SymbolCategory.Core,
            pathData = "3mKQI<!l2kqX8@XFO^2k5Mpg'#CMRg'!>!fb_U3!iN#P3!~x%P5!2#Q)z" +
            "KP#Aj*!H4QY6?1~Y4R.Z'odo.0%3%Q9W!/?=!PmN2@4l+]_Vk_X!Q]+l/*P][#!yy%~=%:.V~}h<]0+jB" +
            "E;d4|b,i!!2,#P9,:.W!T2W9;4KpAp>Fj[<PtR)!qm&!VT)r[|S[9'Dbq#r*[?:.)1%P'%iDVPZ+9Eh*4B" +
            "}PR95?%!/&iD&Pb&EbhW(BvQG*_uSg5!F3Q9e&<cdSY`1^H*du|g5!'<#PbU<.8~h!y%lS2Ru4%YeCdG." +
            "2}A<P1%OKb]S.&%Q#<&&kB<-h2)xYJ.R%07Z&r?VJVP`2.F!)?BX<J>fUlQt/VFI1e6Xhh/f!b#p*i4F*" +
            "._r9R%17R&A<kgy'dU-~W~K)4]GWW2@t62cpS>%@8*W^E5a[Q#}?I)ZSymTY:~<:+'r2+S];044&/B3tS" +
            ",%V;SM>PJFPT)B*&^[+oQ.7x+djq/2i5^S2~uN1W<Z9n!e[ZVeb%Q0+-ejQ+1R9,!0+~M;oebIK//:'OsA" +
            ".e?+&.69nmXFjn9o#&:c&j=TP'*}a;!;#y/d;Y4fUL!B(4e%=}3x~/'OEg(<Qg2I^T3[<ZjCHfxxP[.T<" +
            "<;21p%+;+tR,;bq<s?I[x~<&D,vng]-hv)Cw=^'/o~GS+>cGJ<I:hn2]Bw)vS?hXwig&ecY1{:FE9,PE}S" +
            "C:z)=[*~;!%"
        )
        return _weeks!!
    }

@Suppress("ObjectPropertyName")
private var _weeks: VariableSymbol? = null
