/*
 * Supplies the Hotspot symbol, in the Content category, through a memoized getter on
 * MiuixIcons.Symbol. The first read constructs a VariableSymbol from a fixed name, category and
 * encoded data string and caches it in a private file-level variable. Later reads return that
 * cached object without rebuilding it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache for Hotspot. It stays null until the getter first runs, and it is written nowhere else.
 */
private var _hotspot: VariableSymbol? = null

/**
 * **Hotspot**
 */
val MiuixIcons.Symbol.Hotspot: VariableSymbol
    get() {
        // On a cache hit the Elvis operator skips construction entirely. On a miss, also saves the
        // new symbol and yields it as the return value.
        return _hotspot ?: VariableSymbol(
            name = "Hotspot",
            category = SymbolCategory.Content,
            data = "'~yttRo=-SM0<b(igV0p~#j=n^J>IJ>P`&:.X!a]+~>P`&L@f^0?0!my%!H4!!i%4(~F2P=~T,gXRg8#FJ#P-*}D#0Xj*<8%s(''gk.!n5UnW9)Hl'%~0!a_36!d0?S,Xu(![+zAxaVYO1Q~>%*!X,!!'!'bLPVSL,SC{AqrZ!gk.!LySgH.Z~D8oD27;H@#];:VS&zA*!d!](ZgY'.HE%my%!h'!dA<sp4#ua*P:^/6_cA<K,tt(!(,_B=.F,?-k.`(0!r5%~)!#V*Qc('6-f}o3~[!0m.!vn!!f1Un;[*Pw!*_)!vnrY*Py~a&^5J_#!4D!!*w4018yr&~d([?I#2!`!u0-8:.MS&GPyvS0!9!L(#P#P'!6!ee&k3*m:E-~viDC(|<?kd->#E-i]dt-8jr&~n*'K|Qh-pKl+*_:.*~;!0cbY;t&Fk7{oSgE'J@p/=5z]`4UPr#*!/!z%L86{(hw6)h&!2!aP=U(B@#V-Gx2:32/pSg1!f_dlV0r/l.}h:.(!6!|!yT[Gl[{'Tx#P*!J8GGo1`P4(PL7b9W)wiD,~Z5GG.1S4c>RLKbHZ28kr.~.7N&@;Mp}lATprp%[9t!#!H0,4&P31'!x~%(t!R&/?DPi*UxDP9&[pFkE.>#E-~vqDC(,p'hV&#4TS,!4sC&14YQZ-:V<(5MRg;#T8Z_8:)smSWEfUC&f=iDC)+4MPZ-2m%P1!;).UXCr^h7)pm;]9ug#!01[!N%g(OKF*S9t!R&/?=Q7-PMs>DVwaVS@!)tE-,Zv^,8tr>%@MA~%!-!K",
        ).also { _hotspot = it }
    }
