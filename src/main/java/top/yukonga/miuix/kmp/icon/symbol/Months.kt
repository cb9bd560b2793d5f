/*
 * Declares the Months symbol for the Core category; reading it the first time constructs a
 * VariableSymbol from a fixed name and data string, and the result is cached so construction
 * happens once per stored value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _months: VariableSymbol? = null

/**
 * Extension properties cannot have backing fields, so the cached value lives in the top-level
 * _months instead.
 */
public val MiuixIcons.Symbol.Months: VariableSymbol
    get() {
        if (_months != null) {
            return _months!!
        }
        // Assigned before being returned so the next read takes the early-return path above.
        _months = VariableSymbol(name = "Months", category = SymbolCategory.Core, data = "3?K#j=?h!G!5l4M0@WvX[1l4dC1_>PX-t3%P0!Ep@<+!v8Q9+!Q{Q9,!X!^Q8-E!_{%~6']Lq,A!a#~5t3F%>:FJn!6:uaM('W;[+~XJk:'!U)!!pPK)@47')hl++B=^m+z3)!Pm!!#H%~0#Q[<PMjKhJ=HH];#4^+.R=%iDb%n%0!3S{AokdBGb9^HcC/y&@'Q90#t31#IQ*PuS1m?'.d*6pX41oD}[#!}y%~F/R6190_WhX2}g{#1*n%%=;[Q!f=Mx*QS2Ohu&!4Aj%=Q9k!f=GxMPl*,@uS-4KhL8zATg+'^UyPn24]02U_DixM!b(PR/#P^;#P#!'~)!P:0/>*B^j)i!}#W'#P!!h)|M2)DTAE,#d+7hW'^Gm;2Iwy2]/*<[*~)!C!gk<TlET,#),0)1E.F%c;_JgP)-WtI1H<8h6%`bMU#;6F@/d6s90*TV7Wb]rr;'%Vv%L0bb'W+_r9s%176k0?Y9/%TJTPh!K',0k19?5in;Lcn[Pt=1f<yG%;T)5;T0e/Q]h/Vbl&l;tKA]P+(hS+%/~(/P.FB/;1ih[&-/D@tY^[q((^u0U2~.;VlW1b~Q/>b0L*2)?'MEH4;Z2vB>@Av[.%0!5)*>T`}shYzqM1l0z6Sg,!zgI)Eh!tw,9s=%@5;[&~1+<k4CEh^K//:'OsA.e?+&.69nmXFjn9o#&:c&j=TP'*}a;!;#y/d;Y4fUL!B(4e%=}3x~/'OEg(<Qg2I^T3[<ZjCHfxxP[.T<<;21p%+;+tR,;bq<s?I[x~<&D,vng]-hv)Cw=^'/o~GS+>cGJ<I:hn2]Bw)vS?hXwig&ecY1{:FE9,PE}SC:z)=[*~;!%")
        return _months!!
    }
