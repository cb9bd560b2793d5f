/*
 * Makes the Rocket symbol available on MiuixIcons.Symbol and places it in the Core category rather
 * than Content. The getter builds its VariableSymbol from the encoded baseData only when the cache
 * is empty, and otherwise returns the stored one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null means the symbol is not built yet; the also block fills this field with the same object it
 * returns.
 */
private var _rocket: VariableSymbol? = null

/** Rocket symbol. */
public val MiuixIcons.Symbol.Rocket: VariableSymbol
    get() = _rocket ?: VariableSymbol(
        name = "Rocket",
        category = SymbolCategory.Core,
        baseData = "8M,>t,+Gl)TC5`M0KF=[lD-Es&f6mP8'd9.%!-j~N%.!K'%~)!gxRg)!1%9%#'4BK;Y[JxL_=_NQV~c+A.Z!l&y8k_d6/!NR#!y8J_ed`gt#`)@PG'prEIBScD>#Gb!YV!Y+#Pbx-j)!9%Rg(!sNUEF)+VJ&j*y(uSS9f9)!J,iD}~3'E52F%h:#%/+K%PT)jr'~sKk.63}~oDYEWGe6+rM%e06{)!)1@eK&J>#P[,VZ0m>!1YpzZ0N26sS&J?v%K>7?KT!^Q^G*-!K!jQ41Duj7Pp(?uWk4'Y2lg_g<d_S>UE`)n[38krf(P)v(kBv)XZ:p?Sq>jM=lGMvh_+bCV:#!b(LPT&2HZ>(In[7~m!p9X#(*rUi#21^9F(&Np?`N|r'~.!^?''`NDPQ%r+Z&p?)b6kT@b[D&<W|[,~J8y0)0vX.kt?Mxs&zAcgF)1)jTTQ-QT,kjYj18XJEP.!%h''J[X][-[p(4t3E'7'*#0#w,yg-=&/q.S&F.@#VZNx/;d5hjQ<5_%tD,Li84^5;'4(oL7dM_pdRg-#X_Vk/PI/E,EiJ_;::bQ#9%##++ddc.O+%sP#m!Yx#P*!1S0<,!PMd;}'f!Ij3,.]r)!Zjra(a9#!b(z9I#-!XmSS<.=!0#",
    ).also { _rocket = it }
