/*
 * Declares the Activity symbol, read as MiuixIcons.Symbol.Activity, as a Content-category
 * VariableSymbol built once from its masks string and then reused from a file-private cache.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache for the Activity getter; null means the symbol has not been built yet.
 */
private var _activity: VariableSymbol? = null

public val MiuixIcons.Symbol.Activity: VariableSymbol
    get() {
        return _activity ?: VariableSymbol(
            name = "Activity",
            category = SymbolCategory.Content,
            masks = "+1x:b(Rj#ldGE!LRC(l?=UqRA!cV%!t?^UqRA!B#5*%^!!:*#Pb%I1@<A<2!a<#!Q10<A<I.B#6*y]!!~M9PN7/?%PP)rA2g&P0#p?fxP]a5o.*~i67C)r7Mw:C<iD#!D&iD^(>?#P/!*wcF18yr&~d(9EI#2!rMll(B>#F-~vIE32.pSg3=jbzZ#7Euz'@/pW+KLmNX^u)~:~!+4]n+XxTP*!%72jg/Ab%=4?qgY*7wME,~I800A(_!Y%j7k<ml8MRgq%?_eP*!+E_RR+`!^%m18s.%h4VVIWlGDuj7j<.=WE`bAR@!>#E-OC^%,8jr#"
        ).also { _activity = it }
    }
