/*
 * Defines the Back symbol as a Core-category VariableSymbol, constructed on first read and cached
 * in a private field for reuse.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Back: VariableSymbol
    get() {
        if (_back != null) {
            return _back!!
        }
        _back = VariableSymbol(
            name = "Back",
            category = top.yukonga.miuix.kmp.symbol.SymbolCategory.Core,
            data = "Hx1jWl!GS9|A;~Y%#P!!_(5MRg)!VQX](~k7%~o!@&z9#!=31)#VtDe#++A_#h#'_46Pb[fQ!%&3]ik==[X'`XOh%!TC?/U!3-u008<)6URL7b5V1w)E)V|oa'[SO?cRPTGt&).KvU0DPyxZw%m!#),bl!}#kQcFw,u?XmPE=h?Pp#~jn>a&s)rYjr%)b9(!.rQ91uP>fJqRSJ9Q`(rQj1j60h/*(]DVeYaq7t_-ibrToIB*g0/pM%"
        )
        return _back!!
    }

/**
 * Null until the Back getter first runs, then reused on every later read.
 */
private var _back: VariableSymbol? = null
