/*
 * Exposes the AddSetCircleBottom symbol on MiuixIcons.Symbol as a Layout-category VariableSymbol,
 * built from its masks string on first access and cached in a file-private variable.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _addSetCircleBottom: VariableSymbol? = null

public val MiuixIcons.Symbol.AddSetCircleBottom: VariableSymbol
    get() {
        // The also call stores the new instance before it is returned, so later reads hit the
        // cache.
        return _addSetCircleBottom ?: VariableSymbol(
            name = "AddSetCircleBottom",
            category = SymbolCategory.Layout,
            masks = ";.3&RK=G;%!1m8w-D!##8uB<:!++n%w%33ua(PzRD#&!,'!!|K#!Q!w%)!p!(#{.E!(#=vS9:!K+](o%t3Rg'!<:/K%P*'!!lK#!1)#V.!_#BVPx<PR+[pUia&m:n(68F:(*M1ll:MphYZRx8P**M[@#;:AbxPaCZRR+T4llD<a.DSm=|hh77pel_LIb,Qv=IEC)wdll&4>#E-A!dKWZ*EY%h7{oUiULuaIZ?wiD2+6pSg1!2h4(B3@#VZ@!?QF-bC^%,8jr.%;MRgX-fx#PR+&s&~*!A"
        ).also { _addSetCircleBottom = it }
    }
