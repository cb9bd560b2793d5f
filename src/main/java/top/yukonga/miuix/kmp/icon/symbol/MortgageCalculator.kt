/*
 * Makes the MortgageCalculator symbol available, in the Content category, as a lazily initialised
 * extension property: the first read builds a VariableSymbol from its name and data string and
 * stores it, and each later read returns that stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts as null, which the getter treats as not yet built.
 */
private var _mortgageCalculator: VariableSymbol? = null

public val MiuixIcons.Symbol.MortgageCalculator: VariableSymbol
    get() {
        if (_mortgageCalculator != null) {
            return _mortgageCalculator!!
        }
        // Construction runs only on the path where the cache is empty.
        _mortgageCalculator = VariableSymbol(name = "MortgageCalculator", category = SymbolCategory.Content, data = "+1(='4l4~4!5'uWl-Y}ID5Wg4QO`W/O+#P/!K+0m5%33t3_!33>[cgzAPiCBVHWkM#aUgk!!N>!!.#:.=~ECl[0+oGXhW&9'!!V!0m1!7'eG(#BV#!(#U-4&Vk>.0Jjrb/w^]~`/LGE%03)b-K(~@#0,Gx'P28x[&~c%!!M5C%Rg#!48;[&~B!bx_R)!F,!![;&!`hX-=!T(0,Gxn%c6#PY~B%;[&~X9Rg#!C!A~IQ&!d'!!<HG(Q9&!3P#P&!d![!o%*!j-#PK%c6F*/by#)B~9uSVXprW!C%^5g*/brQz?[?eSwyprZ!a%!!Q%Z[%%h/Ns_U/Pb~aRC80sC&n/?/](H.<it3U[z#%4`h1,Vg=~>(rdZgG)R4.UtKG`2?N!Z%,0vM1m>?zha,KQAEn+Sj@<IJjUaR--1%84;Sg=PJgP9*}]+/e)nX.kr?dUDV-bMQr+u<+>X2asn(EF4iE0.4`R38:s1,7m}P[-tx3S4%UbtSl6Che)qgT!!(Qb8T4?O!Lir,+E^%88'/V-sUIjwMmJQUC*_&j7g61hD:.yESp/Ot[.hu+m(#WnMZZwVF+0r{8mZSd~f%L7-bfPz,*sF~C.KhF*;_3;F)>4^%d/6:&*C[(#?.W?WSxG-jk74qJr|%`(rfbjR%:'!brQa;04h,aUK!k#61f9t&;MRgc/X.D!J#V.3S@<n9g0jGh:i(A/]+^@UE{'q99jr8&yoUVQ3/<4*S)<B:[)uV%-d/5-fdb9P#.yMU.Ww.x&R1[Sv?p?DVmUpSF6!pXhG.KEI'}=RF|.X9-Py%Gho%(49Q,8G!X#")
        return _mortgageCalculator!!
    }
