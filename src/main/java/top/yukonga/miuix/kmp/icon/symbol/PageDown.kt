/*
 * Lazily creates the PageDown symbol: a Content-category VariableSymbol is built on the first
 * read, kept in the file-private var, and returned from there on later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
private var cachedPageDown: VariableSymbol? = null

public val MiuixIcons.Symbol.PageDown: VariableSymbol
    get() {
        // Example: the first read sees null and falls through to construction; the second read
        // returns here.
        if (cachedPageDown != null) return cachedPageDown!!
        cachedPageDown = VariableSymbol(
            name = "PageDown",
            category = SymbolCategory.Content,
            data = "+_q#:7*hsQEb!!o%o-bz&*&&6ki6<:#&{Yzr=(A6KdIewr6QX900<(qdS>3,JJqR`uX.e%!boPk-u@&^kuUQv&3?QQL7n)=[.!X*hSdQcs5&]xi#68,]Z'*7EvN8su7k_@MhJ'<Bq#o1{g[lqKwP'~i@0]7Zdum#32Gp<;06lb9W8",
        )
        return cachedPageDown!!
    }
