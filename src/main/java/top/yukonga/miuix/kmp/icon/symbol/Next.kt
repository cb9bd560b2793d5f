/*
 * Supplies the Next symbol in the Layout category via a cached extension getter on
 * MiuixIcons.Symbol. It differs from its neighbours by passing an extra positional constructor
 * argument.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _next: VariableSymbol? = null

public val MiuixIcons.Symbol.Next: VariableSymbol
    get() {
        if (_next != null) return _next!!

        // The trailing 475 is positional after named arguments, which Kotlin accepts only if it
        // falls in its declared parameter position.
        _next = VariableSymbol(
            name = "Next",
            category = SymbolCategory.Layout,
            primaryPath = """Sg-%#Y!>K!V*5/!Si]_Fd)e6=ij=6?^!I0FJDS0WI[<#`XQ9D.,sy*p=Di](??CPh%ks%!sBvbb!i%(*oUo=8Pg*,4ZQX#VF(&d'FksFN.z)jP))KQ_@[[O+EV{V`B%n[TPFht.>Wgll;M6]X*&z@]2+l<_n4aJJ9P))G;Q8suUiz?XVJT;BY%N1i<]lqKTPH*>_!""",
            475,
        )
        return _next!!
    }
