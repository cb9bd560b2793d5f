/*
 * Lazily constructs and caches the VariableSymbol behind MiuixIcons.Symbol.Restricted7. It is
 * built from a name, the Content category and an encoded string, then reused on later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _restricted7: VariableSymbol? = null

public val MiuixIcons.Symbol.Restricted7: VariableSymbol
    get() {
        // Snapshot of the cache. Null sends this read into construction.
        val symbol = _restricted7
        if (symbol == null) {
            return VariableSymbol(
                "Restricted7",
                SymbolCategory.Content,
                "1m=%2G!5tt5Fe[S&#P0!](t3H#N&Xe(#+!3!P,&*M[X#>cA!8#N2G!X#&*)!8#T2C!Bw%!7!F:0%*4tPF2okICmmnl=MEh9*NtME>'1:c>^LuVIZ<w/Gj6Is%(KHo:X-)s)jM75n=X'ba]`.am;``ANS6(WLfb*Wl9w9W%1/7Wm]dhY-lxkRB;}<<>DF8*t]A*Euo7upNnvWoyT]Xf!"
            ).also { _restricted7 = it }
        }
        // Cached path: no new symbol is built.
        return symbol
    }
