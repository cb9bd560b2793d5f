/*
 * Exposes the RightEarbud symbol on MiuixIcons.Symbol. On the first read it builds one
 * VariableSymbol from the encoded path string, in the Content category with a base width of 760,
 * and caches it for every later read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * This stays null until the first read; after that, the getter returns this instance instead of
 * building another.
 */
private var _rightEarbud: VariableSymbol? = null

/** RightEarbud symbol. */
public val MiuixIcons.Symbol.RightEarbud: VariableSymbol
    get() = _rightEarbud ?: VariableSymbol(
        name = "RightEarbud",
        category = SymbolCategory.Content,
        baseData = "gdWRN+a45Vx/q/@hwaS:5#a2YbO%nEJ0~.|&_lz1y#B%^%_c(!%jS8^!7'G7GxM(lKQ91#AjC!v&wU9jiI<[a9Oj-t1|ddr@F*>'=n8#Y3SS)1G&XFISUgL,yJ%Ph.X;r0wB%-]G}D4@NX<]T1W<T;/4j[)'mG/'P+}gjAz3-/S)>*<iE0&4ZQi/iPV-R.+&!.DHW'S93!6:a(!nsV%ZRs6&u9gRJ7@4lQM5{s-+5&|ScB6V6P6!_yFZAFh;&0hj+;]@]gO%XGZ::45Mlg+dB4IP_.kRJ1Q+k97,v?YWYqptR10|QQ=:FJ`RI53/d)JMei>Af?k'~HIE#051W:58@:a%,&l;=5#P}!b-^)2YDj/hl*M~N:i!*-X#j1uDo%uDv9P%y/q]L#K_#i5,b?~%Q#i#j1.:VkV9y.8WaN3/7--_}iA<_gd)vd|!",
        baseWidth = 760,
    ).also { _rightEarbud = it }
