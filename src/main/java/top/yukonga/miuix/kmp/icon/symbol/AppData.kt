/*
 * Defines the AppData symbol, in the Content category, as a lazily built VariableSymbol cached in
 * a private field on first read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.AppData: VariableSymbol
    get() {
        if (_appData != null) {
            return _appData!!
        }
        _appData = VariableSymbol(
            name = "AppData",
            category = top.yukonga.miuix.kmp.symbol.SymbolCategory.Content,
            data = "fdQQu3#)*CJq+P?#T(q]zAA.R9EqB!h'w:H#`/:.5:i#|U_P[&-9ie&!;?%~Y&`?bj2?p9l#I1!!Q(k_P}5MI[;#Z('O:.](B#g-;[X4qU+&3DF:'*L[<i+1Q9ATU>KKnXEjU9~'_.:Q/![1z<d;5KuV.ZWtN1313jhGF#)-3t+/.7]jR9iNB#n.3*T[M~,>wF')i!'SC5wJjTxK]]t,.s!"
        )
        return _appData!!
    }

/**
 * Cache shared by every read of AppData; stays null until the first one.
 */
private var _appData: VariableSymbol? = null
