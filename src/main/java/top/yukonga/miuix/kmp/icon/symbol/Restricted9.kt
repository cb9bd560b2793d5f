/*
 * Caches the VariableSymbol for Restricted9 in a private field. On a read that finds the field
 * null, the getter creates the symbol from its encoded data, stores it and returns it. Other reads
 * return the cached instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null until the first Restricted9 read assigns it.
 */
private var _restricted9: VariableSymbol? = null

public val MiuixIcons.Symbol.Restricted9: VariableSymbol
    get() {
        val symbol = _restricted9
        if (symbol == null) {
            return VariableSymbol(
                "Restricted9",
                SymbolCategory.Content,
                "HJ_%a(|F,)#Si4/RMja9)#b+&{!!&,#P4%>Ja!`%44'W#!M%FJ24j#9'vUuPCcF[c#>MWhd/:.=!q,;[M%'')Yf=F#n(L.&!AI!!W'vEjr2?D~(#&,%~@D&!_9Tc.,#PV!-d@l'WA[&Hn%T9.#%APl!!9%=5PPXgV!zX#!F-f`}0o8Gx:Qb@WhN+vG2jU!}XW9S!>%t3rYu30P/#h+X4S[GR88msV%V755tYNMD<_59pHh1!NS.k`->#E-RxVRk=yD'~a'u<MiX+qVbYz]1v+>WGi:+Bqg&!7Dz)LWJ4d`RFTj0k(G?5#Yh2j0}9i7.qZlh)BX+o%I*C'y5UZL(@fVoU(i&)^1W'XGR.)WHx-Q+0Hp*j-();O/=tZF&60b~PD'7/t&f('/o%;B-=v?!"
            ).also { _restricted9 = it }
        }
        // Returned only when the snapshot was already non-null.
        return symbol
    }
