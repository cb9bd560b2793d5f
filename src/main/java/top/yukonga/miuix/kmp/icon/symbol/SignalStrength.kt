/*
 * Offers the SignalStrength icon as a VariableSymbol filed under SymbolCategory.Content. The
 * private variable below keeps the single built instance, and the getter creates it only when the
 * variable is still empty.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _signalStrength: VariableSymbol? = null

/**
 * Each read of this property goes through the getter. The getter does not look at its receiver, so
 * all callers share one symbol.
 */
public val MiuixIcons.Symbol.SignalStrength: VariableSymbol
    get() {
        if (_signalStrength != null) return _signalStrength!!
        // The name, category and path arguments are fixed literals, so every construction produces
        // equal arguments.
        _signalStrength = VariableSymbol(
            name = "SignalStrength",
            category = SymbolCategory.Content,
            path = "'!e!o%|3#Y#l!G!5706?AU<?#P/!.!/h&~(!b-#P'6h?%PT!I!)j)!8!bM*_._1j/1Q9+~(!*s#P(!G5#P'6h?%PT!I!)j)!8!Tm*_._1j/1Q9+~(!*s#P(!F>#P'6h?%PT!I!)j)!8!N6+_._1j/1Q9+~(!*s#P(!oF#P'6h?%PT!I!)j)!8!8Xn8)E('KCDst)JtO/d(WBSlO>lb7*q]40r8_x~PI.lh'*^Jlt63rJE(}MPmlT4Z00}-Gs#(5K`K8Zfu7hx,sJpR-6GK.XcJQ%)7_j/kYLObaU6b-jP1;vL(_N/h-+tddhj0pj};H.F@'Z&Z!G|4mXGkgNPsf&q9+G!)O4qTcI'K_[w%c95%.y_RG'6F[[v%ria50_s9S0yJ7Pd#yiD6+Y,(mK;[:'Rx(PJ!PFv^R+a!cRL8TjB>bIHJwStuB:O#L&-US2v)6ZXuZ:S8ouZ9}%;5jTR'3GB6xdLlJJ,PK#@PuP0#4,PmuRF#,.`|3!"
        )
        return _signalStrength!!
    }
