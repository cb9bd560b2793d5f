/*
 * Caches the CoolFeatures symbol, a Content-category VariableSymbol, in a file-private field. An
 * extension getter returns it and creates it only on the first read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _coolFeatures: VariableSymbol? = null

/**
 * Declared public with an explicit non-null type, like the other symbol properties here, so
 * callers see VariableSymbol even though the backing field is nullable.
 */
public val MiuixIcons.Symbol.CoolFeatures: VariableSymbol
    get() {
        if (_coolFeatures != null) return _coolFeatures!!
        // Assigns before returning, so the next read hits the cache.
        _coolFeatures = VariableSymbol(
            name = "CoolFeatures",
            category = SymbolCategory.Content,
            encodedData = "?[b:s?pE&lAlb5#Yi5t<4225>%a4![h7K+9!h7!!Y%y4{o=(oR(!M%Q9d!M%WGeN'h]ND#P,LXSgCM#P&%Gx!!U-0m#Po7dd##^U^g:%*!3?4@8'd9].c_m;i=x9^#N.miO2Xmy#4P/tg!^(g(TPH%NoE~)*G[%~x0;[%~_()~4q{oT.H#|3sgZNq:S)QCG/@54E}!Z0u]s,~RVRz!J)umeq/~@S,!s0#P,!H47:%iu3]~Y4S9p~Z'z+zkJ)%KAY9Wu]Z~B%zE|4RXP<G#x71)+>O/x3+Vv%5Y](aRA8[/B(bXYj::8.Tqg=e]S%)seHzAaUIWdXlhl+<{%iFABm`R6BDT^~c,iD:37H5(PL0m%~&!8H>U@M'h(~+!1!XPl7N&l>8MogX-NxXPo7[pih>,4cAR#7CG08RmX'_Gw.D)ud9Q,*A7k>pKZPu),Z40o1@P{'+#5^01'v!ha.5pSg1!f_c>C:0cu0!A/JuR|oq,:?8]H*`XK;@5>m]!X,RBGk88usQ,@?^%,8jrb#KHFVQR!7RRi7Zu/:k;|3xSQMais2k<6=X2N@CY)LI^12_MJjVEb?AR#7,<a5;Sg=qD<:/(*LU^G0`_s>z?9KOU'LQ^)7?{};hNU!_PY+'t5-Nx^%185s5(`LjbvV?wNF01w[5(]EdKW-0iRF]-w[dl_L.Lw0@8Iu58Isj#>?uPt)7!5+77UnR^r2o+pkBH(VhP%7Q%19<M}gbEM+)bF%[`[~_foDaaA<wn1WnhR/X.`R38[?e&VjV,YbF%2wY!+o*PpQ;.j,Sl[?9PZ5%j19iXGkbG^!lCi;Cb'P@!(FF-STn^H7wr>~Y&t[HT/*Un6Zur0iN1&H`?a]M~aRhGIE{'+Si#6,}Jll]NRPT)Ef;te/{xPTt8T@f0A<0hr1|9t&'IW[H~16r)EV[<b%'7Nj1#",
        )
        return _coolFeatures!!
    }
