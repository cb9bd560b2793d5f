/*
 * Provides the AddMarker symbol as a Content-category VariableSymbol on MiuixIcons.Symbol, built
 * on first read from its masks string and cached afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null until the AddMarker getter first builds the symbol.
 */
private var _addMarker: VariableSymbol? = null

public val MiuixIcons.Symbol.AddMarker: VariableSymbol
    get() {
        return _addMarker ?: VariableSymbol(
            name = "AddMarker",
            category = SymbolCategory.Content,
            masks = "wa4it3&tcp,1r.B'<7Tg3!qKRgW95h&~2!?!H#'!1!88<i'!P#`/j2fvy3Y>lKC)|-LyuYZ[j%{op'}Mz)V-Sx]Pg/2s9#?,55XZ{U-ji73hk>9MrhcY?Fi0s+=V/!W~?wY%/8%s6UVLuavV(lwFl01:5(^L55YZZxY%h79pml:Ml[H*?_u0W~4%_R38"
        ).also { _addMarker = it }
    }
