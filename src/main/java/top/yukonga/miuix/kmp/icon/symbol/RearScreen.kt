/*
 * Builds the RearScreen symbol in the Content category lazily, on the first read of the property.
 * It memoizes the symbol in a private nullable field so that later reads skip construction.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.RearScreen: VariableSymbol
    get() {
        // Reading the field once into a local val gives a stable value for both the null test and
        // the return.
        val symbol = _rearScreen
        if (symbol != null) return symbol
        // This branch runs only while _rearScreen is still null, which normally means only on the
        // first access.
        return VariableSymbol(
            name = "RearScreen",
            category = SymbolCategory.Content,
            pathData = "=[3&-1l49@!5):r([A}P*#i._+0OutP+@'Wh0#FJ`!6:&!fEg*IKfa3i&w:4K</![[#!yy%~=%k.T!(iL0uDSP&%+#P.=!^U*!xG!!A'(##4-%o+>E6RTS#!E5!!h-t?:o=[@*+Kt3M!+Kd5*-CC>!%-f=d&G7:.8!G74].(ua0!|S;AHJ|QBFIEQ%b.Z&q?dUVPN.e#A/dj&k|Alrk#@1<043rD4!<'RmH#f(i4GW+_b9M#17&kC<~[s)U`C[7&n<|Sl1/bdSqKPPv&>_Gh-*x[R&.1F:r,cuF:S2#s{Q^2dtj1v3u!k*m(fP6%i4&*=[5~:#?8;tj*T?[S9A'b[Q>1u#J1*1@hq1{(;Qo(fQe0f6lgf(p~v%r1NVGWuaDPW&m<_k_Lxb)ZvuY%Y3~j>UCMWhX-`xVR.7rMhkzKyVH-"
        ).also { _rearScreen = it }
    }

/**
 * Starts null, and becomes non-null after the first successful getter call.
 */
private var _rearScreen: VariableSymbol? = null
