/*
 * Builds the Restricted6 VariableSymbol on first access and stores it in a private field. Every
 * later access that finds the field set returns the stored symbol.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache for Restricted6, empty until the getter first constructs the symbol.
 */
private var _restricted6: VariableSymbol? = null

public val MiuixIcons.Symbol.Restricted6: VariableSymbol
    get() {
        val symbol = _restricted6
        if (symbol == null) {
            // A miss creates the symbol, records it in the cache and returns it in one expression.
            return VariableSymbol(
                "Restricted6",
                SymbolCategory.Content,
                "YGV%a(|F&S!;RNORSg3P)#d+6{!!#,%~-#?jBP_%|3=U#!Y%7G3BT;.%I[d!ZuV9t~'*xry#-f)!=%`/Bs!#Q0Gp2#&L@!@}^U>~*#t-;|&*XgV!IQw5wZ1mrW0#iD+~}d(,5nzAa'ME0m^9e`&,#PU!ZLEmlK@.^F5Mk>(B>#F-~vBsD/yG9<sW]VW]3%J2V~T*A[ZR{AJpWlB@LZRw*FA.v.q'T7[KWZJx#Pd(7EI#2!-YR>}?!zp/b/gE(6)4&P:1>F3,CB;S%=.b0'0K^UGPW[Hi_'4:L(nDcsQ,+p4i(6=)C)8WBFC/zu.R)6HsX',U55[ZHpF&(CauX::!7Nim@:_y&ZSgeP4,<m#P[-gJVPE8!G|467elSLuaQRvU<#B(S!"
            ).also { _restricted6 = it }
        }
        return symbol
    }
