/*
 * Lazily provides the AiCall symbol. The getter checks a private nullable cache; if the cache is
 * empty, it constructs a VariableSymbol from the name "AiCall", SymbolCategory.Content and a long
 * string literal and stores it. It then returns the cached value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The field is top-level and private, so every read of the property shares it, but no other file
 * can reach it.
 */
private var _aiCall: VariableSymbol? = null

val MiuixIcons.Symbol.AiCall: VariableSymbol
    get() {
        if (_aiCall == null) {
            _aiCall = VariableSymbol(
                "AiCall", SymbolCategory.Content,
                ",_H=-;;1^_Q^=KN=ojc24`xgs~T,GA4]N'n4E~@%osn==(E^MEqr>PD%*69b_Uo9n#^-40hCM5d!9%H<b;Sb`%r6H@Ed^JWC0mo%<;@%C)Hh&*90{G=M};-#:o)^bMXSU~qd0P=,H4/E`/6:*_gUC73tZuv=%>mV[oBcks2#Z+o:o864]QbN<u+0O<ok9:+b:Q>'}u4&l6|!5-&BF:)WS~=~D!<'p/!67PmPE:^brR<?6&Q,YjX:M+1!&~o%z3jQX+v~yTO2j9J#fU}iK0}DMU!B=~DP*4O[i#)!>V.R-16&l#M+Q9I#VPT0`@t[g/1s1#[-:c,XuD!:t&@{RgC)RJjQ|A3!u&:_@#[-/)t&8?^EH*ud#id/N.%P~'44SSw3!/)#zJs>sF5bkW<pp;H64&}gy1?n^X;WI^*7]+]gP<m:d,.zttH)8)T(wFua^%+*H][26E;&g;_VnXGjXPU,X<L;68dEt):WT0@H<?_!q!L4aTdIzU8'aG7/j*wUuiI7kgTS=FIE:'0b%%5,?Q5-5t@.D%U;zI`;E4QTzF=)@UMM^Q1+)Y[lqKGEY*z]X/t*TK9YqmlUDRLTm]_.Dpy<x?fx*T*Zd/B(iMokdB1KOc?T~DC'C]7pt*RPm(P`QE`.07>=hB*y/UJFX0*7dXe;a4fxYQz:aP;.J.`R/1BVxZm((;x2dp[>zR5!E!d('hc&58YE,+Ej4#N1tj:>5Fqg:#id=~P%`+!t@5jgh%~?Ib0R.4?;x-WME=kD#sD&e2#ty,2)&UxM4m]Q7;pt#<?BJ<iB9?WPz/xtT3J1.=-D/bES=F]/L~#)njb<w6B<??5;@2?WL0@5oU'RS>|xZTkgG;%.1|/?gUqg<#q+Qj-89b0R.45^43*BTi53I?C&;FHP0%B_,i~3-h1)OXE[b%C"
            )
        }
        // The field is non-null here on every path through the getter.
        return _aiCall!!
    }
