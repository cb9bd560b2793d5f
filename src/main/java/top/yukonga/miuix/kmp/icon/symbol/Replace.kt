/*
 * Returns the Replace symbol in the Core category, created on first access and then kept in a
 * private variable. Every access checks that variable first, so the VariableSymbol constructor
 * runs at most once per cache fill and later callers get the stored object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _replace: VariableSymbol? = null

val MiuixIcons.Symbol.Replace: VariableSymbol
    get() {
        // A filled cache short-circuits the getter here.
        if (_replace != null) {
            return _replace!!
        }
        // This first-access path builds the symbol with the name Replace and its encoded data,
        // then stores it for the getter's return.
        _replace = VariableSymbol(
            name = "Replace",
            category = SymbolCategory.Core,
            data = "kDES|F!5`4RjOl!GwDJP9+5-yuiD_:N2jgVRq1.VFP!;OC.s8{f%hWmmLK(W]9!)-)jQ|:UEuS,_##.l_U2P#)Zg;!XuJxslIQX9vSu3Z&)6d!''w:jr_UGJaP^~T%IAWh1?`g5#Gx&Q#1i8?OT'aLD0W+t!f4^b&P5!b!8<w%4:vqc6qry!s&j5He#!A)I#+(dKX43)V*OC3tN+F?4!N+)+SdQ9X4E^SJGCjr,_K;n!{d4iK7j?6*OC`7Zo6M;h{.w38*2zdt>'27)jl*1/W*|K40o8jrH'TQ(]w&00z1z:QPU(3K/?ES4%5=T@O[:T4P:s@%L?3;<'HB6k^@Y/GZmyV.0+T+dg8,=W(Z2-ZRF601+&[;44)W6~trU&r9Ti`(-)s&.#8]'-XT`G335~AQY45P;&Q>6VLQ|]|/F/RS.*YZYbfV?~CEG!61x+40O2r4CCtj#@`U?/c/S.:Q[,pSq?jUj/3]zhK/V,RM2jcGm.J'8-rj_4(]_g41T:<X'-L<A;a&-lf/:.&~08HP>.XM#SS7{4<+idS9e)d(n#`:'=ni#!*!W[P%r_YmBRycGaUC[s@ZedA'JVcJ|WO'xF=-Cy`W:R}4e]b+':@.U~_:;-GSA<^9&iP]3i[GV!#>=%"
        )
        return _replace!!
    }
