/*
 * Provides the SimilarFilter icon, a Layout-category VariableSymbol. It is created on first use
 * and cached in a file-private variable for all later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _similarFilter: VariableSymbol? = null

public val MiuixIcons.Symbol.SimilarFilter: VariableSymbol
    get() {
        // The !! after the null check is needed because a mutable top-level var cannot be
        // smart-cast in Kotlin.
        if (_similarFilter != null) return _similarFilter!!
        // This runs only on the first read. The result is stored before it is returned.
        _similarFilter = VariableSymbol(
            name = "SimilarFilter",
            category = SymbolCategory.Layout,
            path = "'PI#>.!l!G!5#Y%#WC9j*!>!9%P,V{M%*_@!M%Q9d!M%WGRgM(1IiD6(](`gE&*y%P0!.#h'kN8#{o.!8#:.C!8#=5jrf%*6FJ*%oRprb#U{Rg)!V!4#z-?!a,#!1!d!&~&!=!#y_U0!oT#P!w//**H[8#|:XgJ'vG_R,8p(cQG024n(#wvEs++,4(;:XmR&6?:F,8's>%}%55!Vl6,]c)[.5UVLKbWPL?MQY'ZJjQ5%{VV-Tx4Pi)oXhh4,')gPuGq0k7?s5(^LjbvV9iwFl01:5(^Lz)YZZxjQD5BsS&Y>z)YZMmY%m7Fpo=]Lhb*WMmZR?4C7=(?M_:X-[xfQ?4[p,l=?bKHZ4iDul7Gp,lCMYhu)Y[_RC52:ml>M!"
        )
        return _similarFilter!!
    }
