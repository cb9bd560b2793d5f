/*
 * Defines the TemperatureConversion icon as a VariableSymbol in the Content category; the getter
 * builds it from an encoded path string on first read, keeps it in a file-private field, and
 * returns that same object on later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds the built symbol; being private and top-level, it is shared by every read of the property.
 */
private var _temperatureConversion: VariableSymbol? = null

public val MiuixIcons.Symbol.TemperatureConversion: VariableSymbol
    get() {
        // Non-null means a previous read already constructed the symbol.
        if (_temperatureConversion != null) return _temperatureConversion!!
        _temperatureConversion = VariableSymbol(
            name = "TemperatureConversion",
            category = SymbolCategory.Content,
            paths = "Fj0Rv,,sf=]4ESL02G'Y;6mrS#59b5nE&C0!RF6{5h+`Q+&:#!v+#PA%U5QYIxgg1#@,!!2#jrL!2#<,J>#!D,%~-#Q+6:hkl&jr*!9I[`A<2~_F:.gEXG.#1)[|=!n';O)!i4w:AHV~2%n1/~K!b+J_@4)!I1LX=(W!wJ!!4#^U6RJ0Q93hr#b!F%qm&!4(!!_!I%h7`!T8!!1!d!&~&!?!+3L(1I:.a!~v!!E-3tiD=.-s#PB#Rg#!Y9Rg&~1!%+f%*6^UA!PL!!4(bIuaX-*_*!x'#PH#q,RgihB<%~z#';4@jW[X[h/+~GM%&*;!V:M+Y!i<(=^?JTpNA^W3WMMi+!+BRg53LVWPK?<uI6BS)<?3|b1)T20#0,<m2&5FP.*')L8uL7pmkQ;%d?&P5!gPF-9wgF,~@!=!(#lK:].+*EU%:.iDQ9&!tg5U[Ltb'P@!=!8#w:%hz*&e^%/8](%P&!0!L#k7MpOk1!_!W!-%XuO;:31h,(Q9Rg#PT26sH~j@0022'7m;|3gPn(KC>.3&@<F:v3<.p%zDP#,1'Eo%A:,@_Ut3K!i#Y9BF`/M.S&Y9XPX'dGePJ#v%Q9x'v3fP^9,#o+N{Aj7?_43V>5d!n%,4IQ(*7!^E(*6!Zsf)_!ZRj7?p&=;?sP%![9ePT&7!i4(W8?YEd)^<J&J>oJ`UN[<#g)d[R&_9o:V-GxqPi)uXRgH0t3TS-Pr~Z#7!uP%",
        )
        return _temperatureConversion!!
    }
