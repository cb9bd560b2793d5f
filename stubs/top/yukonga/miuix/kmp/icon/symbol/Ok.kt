// Stands in for miuix's Ok symbol (not served): a tick outline, in the vendored decoder's format, for GlassPopup.
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _ok: VariableSymbol? = null

public val MiuixIcons.Symbol.Ok: VariableSymbol
    get() = _ok ?: VariableSymbol(
        name = "Ok",
        category = SymbolCategory.Core,
        data = "u3'ho/ur6#/(#L4aMJc~X~:%p+cjv%JPB&Ob%PcJzEt,0mN%G<l!amH<a4&PZTT#",
    ).also { _ok = it }
