/*
 * Gives MiuixIcons.Symbol a Steps property that builds its Content-category VariableSymbol only
 * once and then serves the cached instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Steps: VariableSymbol
    get() {
        // A null cache is the only trigger for construction; once assigned, the check is false on
        // every later read.
        if (_steps == null) {
            _steps = VariableSymbol(
                name = "Steps",
                category = SymbolCategory.Content,
                data = "u3C&#/(;e+J09~RP0%,@!!g%#P7%%5gZ-Iu#{.zAH;U~8%@4mX^(;Y0=T9AP81oDhPMXr]0,zn*_M4y3v-8" +
                    "7qkni+nRX~(y;[a&~pDc/</9jXzcUSPH*B^Z!=w+~o.B,bf{.?E<(5MRgV!./6cIWo9Y%h71_e;1DuJUVnnK/_" +
                    "'47D>WLXJ5Vsy;t_494QT?Oj?:WXq't)0_j^ic@2]8*+Lf%=5r9t&(BC)AR@!U/E-#w//:39sA#2!2:x'6?-Qr" +
                    ",Sj|;J7agI#36X]P,u6WG&62);&q!f~l;o1Ds8T58L@xZ>_?;c5wuZ9z8hbuV8"
            )
        }
        return _steps!!
    }

/**
 * Holds the built Steps symbol for reuse.
 */
private var _steps: VariableSymbol? = null
