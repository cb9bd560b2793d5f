/*
 * Lazily constructs this Content symbol's VariableSymbol on the first read of the extension
 * property and keeps it in a private field for reuse.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Symbol: XiaomiOneFingerLink.
 *
 * Content icon for Miuix icon library.
 *
 * @see MiuixIcons.Symbol
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.XiaomiOneFingerLink: VariableSymbol
    get() {
        // If a cached instance exists, it is returned and no new object is made.
        _xiaomiOneFingerLink?.let { return it }

        return VariableSymbol(
            name = "XiaomiOneFingerLink",
            category = SymbolCategory.Content,
            id = "krM%R<&V[|+WX9i)v[9Q01>[L!^%08*>A<Xg{'DmcQU7zUL!-#*8jrg=W9y~;MRR)7kG(<,#[1zr]|H.y~6%T]c)u[%U7,^1Qjn%I.@#I'M^f=0#;[Bm)%22k<7kpDtE,.gkGtV3!H>=1Df?y*3ty]y3J?,SBA#y.XkuRgI0@PDS(Bv~A<SL|3WSuG:RN8Fe+l;M|9W!Z+G/6-%B<it,u(UPK)0yyTQX';R,(&x:n!4Suiu?:4cYpk!",
        ).also { _xiaomiOneFingerLink = it }
    }

/**
 * Null means the symbol has not been built yet.
 */
private var _xiaomiOneFingerLink: VariableSymbol? = null
