/*
 * Gives access to the MultiScreen symbol from the Content category, constructing its
 * VariableSymbol the first time it is read and returning the same stored object afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _multiScreen: VariableSymbol? = null

/**
 * Miuix symbol `MultiScreen`.
 * Category: Content
 */
public val MiuixIcons.Symbol.MultiScreen: VariableSymbol
    get() {
        // A non-null field means the symbol was already built. The !! is needed because a
        // top-level var cannot be smart-cast.
        if (_multiScreen != null) return _multiScreen!!
        _multiScreen = VariableSymbol(
            name = "MultiScreen",
            category = SymbolCategory.Content,
            encoded = "=.JQ(*!l-YE8`?`U+p2~]~G%>.L&*_0!ieYu0!Cd#!C7&~G%R6ieva0!qm,!:6!!K%R6!!H%RgL&/8gJiD,!6*O`s#91,8M!v^nCW&Ta'!.o%~8E#!(!J*:.S2}9R9_#!!nY:b'!;G.+@)EUvMimzZC{VgJ!=B_:k!/&n^I7RbR>+Kwa8-Yu_:t8^x-Ps!^pl;W#8cjZwy;G*7BjZ9]2f[H~CMlhi-ny9j2,;)-UlKf[(->t>.L~=I4]m~0&4<O8^p{>ZNTgjZ)zY^.7{j3>@Fi:C,9iVRN7imM(hNssC,Rtf^)6]pulzKL]&"
        )
        return _multiScreen!!
    }
