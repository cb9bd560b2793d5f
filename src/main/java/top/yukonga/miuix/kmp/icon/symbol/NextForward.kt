/*
 * Exposes NextForward as a Layout-category VariableSymbol. It is constructed on the first read of
 * the extension property, stored in a private variable, and then returned from the cache.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _nextForward: VariableSymbol? = null

public val MiuixIcons.Symbol.NextForward: VariableSymbol
    get() {
        // Skipping construction when cached means the raw path string is handed to VariableSymbol
        // only once.
        if (_nextForward != null) return _nextForward!!

        _nextForward = VariableSymbol(
            name = "NextForward",
            category = SymbolCategory.Layout,
            primaryPath = """Hx^%#Y:7DIDc+;K+1bQP#''/'~p;3K!#'+yPA/PX3;jB>4EPA?Ch_#90]a&!D!>F(~2!2#L(DFP#Rg1!lWTaEjei[;[?iW-4#HA<Z[]SZLMb+Tu]]]^'u?JV1K.cb]P+0h[-G'c>^LKbGP%&*:](1?6%KHW/<!xD<:b%N1NRX-Wp:VZSf)OXu(]h^-4V9To6bn}[Yj`;&<!7v;YE>,?/K+uhC;G1S94!+k8<4!*=_9_EOK}T1LH0>4T!""",
        )
        return _nextForward!!
    }
