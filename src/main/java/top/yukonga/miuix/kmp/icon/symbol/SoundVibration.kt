/*
 * Provides the SoundVibration symbol through a caching getter on MiuixIcons.Symbol. The private
 * nullable field starts empty. On the first call, the getter fills it with a VariableSymbol built
 * from the name, the Content category and a payload string. From then on it returns the stored
 * value without rebuilding.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _soundVibration: VariableSymbol? = null

val MiuixIcons.Symbol.SoundVibration: VariableSymbol
    get() {
        // The early return on a filled cache avoids constructing a second VariableSymbol.
        _soundVibration?.let { return it }
        return VariableSymbol(
            "SoundVibration",
            SymbolCategory.Content,
            "Ug5SC5}X[1K4s/s/s/s/n+hl;+<;H[j0#-FcJ>r?XV<!F#6k!!2XWWF5OFp>U<?:@!@'Rg@!@'Ghk2Eh|1NWcFnK~a/!Q9;[%P>=Q)Cjx:^gj0B,8T3!b!)bof._`9q!`X^=P0|9;+#;_2xK-*Rg+#](=PXwqrCG?_Q9518s=+o=]0&*q(/!S!6%FB!!K%%~?P3%>B:NK`g9j#{4(T2W}]H*5ML;Z@B]k43t:.l0g7o='6z3wSVX8i-+~+-%>TP#Dp!!1%_c4spr!;YPS;i6RPH~93dx:Qi@)^K1[<5iJ)kPh'D5Vs&*?[5~E!R#?h7'b90<B<JPj'j@-^l16?9#E5TP6!{3j[BY]nY^(6g+7h)15~3&AF!t/+37)<M)u&.BQX&if38;f0T2a[1Qf!<!l/~(NXcgh!%&&R_BS?aRO2TPq,E?!&/Pw.Z-^<7:M!~@?G8,Q:;V/=:VkQ9'5E|'E&KS[;|36P&-7t94%PY#]GW~QTv?M)jW5m(P3%W!T0?59P<S1D1)rR+&9%y4LXZ9<,EKSVf@@0{4LX(hp!QB~=AA&@!Y>F*R{4CS7'mDY[kQ01{sl+C<4;YL4VwVbqcsl~(E@iW,5=0?~3VPh'C5^9+#7EdSh=qDG~m!S15=u3h?YTs6k:02[GI<0D=K!YlkqDc(X?w%5DFV&P]2>FG*jg&Rp*#@hWua,PM#5ECS&",
        ).also { _soundVibration = it }
    }
