/*
 * Lazily creates and caches the WorldClock symbol, which is filed under SymbolCategory.Core rather
 * than Content.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Symbol: WorldClock.
 *
 * Core icon for Miuix icon library.
 *
 * @see MiuixIcons.Symbol
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.WorldClock: VariableSymbol
    get() {
        _worldClock?.let { return it }

        // Built only while the cache is empty; the result is stored and returned in one
        // expression.
        return VariableSymbol(
            name = "WorldClock",
            category = SymbolCategory.Core,
            id = "+1x:b(RjWlz%Asb!A(`?8T1?A!^U%!h?tSkDp9`%A10<#!G1#P@([?tS|AA!XT%!l?8TB<BP`%?1@<#!T:CQ,P#P'!r*%~t&bG#P'!0!D4%P.!0>3t#!O!Li(!4!1%}(ydq#G7,!1Qh;M)rR;!7n2VO51%84}Rb<;FT.(~F.UEO%<!C/(*2Bi#)1<:YT5?0Pv!c4;K3Y_+}/*=7s[&d4-ng*{a)Q01@:j#j/j/_+O8X<[;rUIT<TiD&&?iM^.*F)XmPEd)0/&*,/.7]jR9?Y/5|WAWqib5X_]l|K{]uY3sj%#5{X2jy8Ry-[k2R%'7",
        ).also { _worldClock = it }
    }

/**
 * Cache slot read and written only by the getter above.
 */
private var _worldClock: VariableSymbol? = null
