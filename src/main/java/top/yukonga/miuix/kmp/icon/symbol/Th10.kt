/*
 * Supplies Th10 as a Core-category VariableSymbol whose construction is deferred to the first
 * read; the result is memoized in a private top-level field so later reads reuse that instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null until first access; nothing else in the file writes it.
 */
private var _th10: VariableSymbol? = null

/**
 * Extension property on MiuixIcons.Symbol, so it is reached as MiuixIcons.Symbol.Th10 where this
 * package's declaration is imported.
 */
public val MiuixIcons.Symbol.Th10: VariableSymbol
    get() {
        if (_th10 != null) return _th10!!
        // The name passed in equals the property name; the paths string is handed over without
        // processing.
        _th10 = VariableSymbol(
            name = "Th10",
            category = SymbolCategory.Core,
            paths = "FjE&T+_JCVvXs<XFO^2ke<r/RpS%)zUa0?1~u3aJz#`X>s9'14@4!!>%#P?%:.`g(*IJnXLMk=Y3X<1~A]#!qy%~=%iDV~2fks_3h{U;s*^+#P>%iD?%n%2~4SSg?'.D;WPX]g-QV~tR)!Pm&!VTIr[|S[T&^mbQq*D4:.)1%P'%/?U!Z&/bs&Y2h[:.,1&~V#t3Sg/#4B6kA5:]c&_|:..~4+:.1#^BDi>AAKeSryuD.~R/Rgc%X(yD2F&!mH!!d'qD2Fxa+P`!Q+/p!!F,#PB%(4zb1mT9i(2?E6*_R9/6oV&~)!k`;.2~.oUI+~i)d'>(1!k&x'#PH#q,Rgr!q,C~0#SS/?%Px,44;;3BRg(!{!iPu&b9%-2!{-=~()Yp;l:FA/B,AtUEO#_!Y%h7Dj#;/6pbkT5;;Gh7{oSgV#U/&-dncF'6KmQ#<%@#U-Gxb9H)DsG'I<[hQ,bu,P*!A!55FZ<tzEu2S_fi,/35E-~viDO#;VaT?AZVRYau0P*!A!W/U-sr`hp1j[OR71*FU-Gx#P/#KS;l#BMhA,MqqD,~@!cyCVbJyiC68{z9S&O?F*+_.:5,J.N~(0J7gi&-@FT)W*?'PEv[.UoKRPm[9'.%c/Tma<J<]:,.h|Fs!(z.!lq?H.9#%-<0X4`(VP_2e]`.em#(&I2V;TK#U/&-dnp/_4<bGRR055U-Gx#PO#v[h'%BOhQ,bu,P*!A!55VZaudh42V_};71m:E-~viD/#*Y3l.DC)_Xcn!//#_!Y%h7#sZQq6{sH*sG(<.8~r&~*!s@m0#6&EmSBH&VwS@!>#FZ,w!/s+v<N=/6t)GZ,wiD,~L?#<`5:BGk'I^[f&A!@#U-e/N:g*!bjQS9!!}!;3kJkQy%g.&~x34i(*E?K;K+A!o:X-3)G'7F0]E0t3hRV-o(YQf/:.^(*Pi#'!VJ#P7,=)=U=M^Q!)%7Mi6%sPsVz:bEW'>pf%(",
        )
        return _th10!!
    }
