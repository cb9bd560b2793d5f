/*
 * Provides the filled Favorites variant, cached the same way as the other symbols. It is built
 * with an explicit tint color in addition to the name, category and encoded data.
 */
package top.yukonga.miuix.kmp.icon.symbol

import androidx.compose.ui.graphics.Color

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.FavoritesFill: VariableSymbol
    get() {
        _favoritesFill?.let { return it }
        // Color(0xFFFA382E) packs alpha 0xFF (fully opaque), red 0xFA, green 0x38 and blue 0x2E.
        // The tint is the one argument that the plain Favorites symbol does not pass.
        return VariableSymbol(
            "FavoritesFill",
            SymbolCategory.Core,
            "A<[&f<e<]St3,:r'+(-nBRNm_RU2:s'~x3n9=(q6'h'S/-E^Z!F,#Pc&Y5J_7{7!/`#!w&l^GJ:)6NmrdPB)??St1m%%Q784~U(P{gI#O~0#9{Hx3~E#&.wZ8#0u<!8T&!]Hp?&!hgp#@,*o!!txHWpdx!o(8'krP#(/im>HLVtVCTD]x-C{Zgg/4s6~-*b~>R{3eP^(yD3;b/ggM%08Y9`%RC~E**'VU%93p?!V,Bk:6-pRbQm8dxC&FF,0Z4qUBQ`&a]:.(p>:6,]mtS5?HPO%7!;KYT!&l/@/E{8<c;R4pUp]ks^.+&#;Q#1/2)WQ*Fn1Q.g%c;h?DVhUHPh!dG%~?%7",
            tintColorArgb = Color(0xFFFA382E),
        ).also { _favoritesFill = it }
    }

/**
 * Cache for FavoritesFill, separate from the one used by Favorites.
 */
private var _favoritesFill: VariableSymbol? = null
