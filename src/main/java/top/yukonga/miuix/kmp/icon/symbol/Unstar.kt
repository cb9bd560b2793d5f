/*
 * Publishes Unstar as a Core-category VariableSymbol through a caching getter. The symbol is
 * constructed on the first read and reused afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.Unstar: VariableSymbol
    get() {
        if (_unstar != null) return _unstar!!
        _unstar = VariableSymbol(name = "Unstar", category = SymbolCategory.Core, pathData = "R9C)/Z%Y%j+7P5N[tRbg483~]PL#fE++tX4~QYu%5#[hv3h9S2Mho(:*8]K+wD9#A5Y~+Qf%u]l#I_N:FjGJ@PgU_sU&D<LP(!i/(]U-h.VU[4],@LXG9%X3e_Kl;.NxM_P+i!_%38EES%>13;R>~?*TB'F[~~yKQEu%C4}wK+9;l[h=W[A/hXY9m!#/+wdd2?|TM!(clo~HA.K*cMbQ>5(0y-Km(<L7RmkQ71@#R,H_P<|:e..(.I1QI*vGL0j10~,#6-cu[;oDd9F!U#0@~U)B-Qw-A{Dis8j?ESv(h;y47M{9'/;b:Q!-S/p+nX.kOEwaaU!e9%e5{<P?yRH:#,Pt`/H)u[5UlIx?/X<~x9Z~O.1^*1M<{9t#@kT@A[t9H!c+kcSVm@4u'7XuyhK5?Qg-mkAE0+kji<@AuJ<Q.&5jC6JB[>eUag]#jCR_h6e?a'jBH@=[V++:@'Ah1)dNC/o+8pLiT2p[4Sp/^QD0y3nP(/QE.UPC/t6Z{oG!E&YC,0Q2T[BQ#-X]V-TxuPO#(,+lR2H:WWS`L]p+ZMk&=Ah?{TR<00.2M<#")
        return _unstar!!
    }

/**
 * Starts as null. The Unstar getter is its only writer, filling it whenever it finds the field
 * empty, which in practice means the first read.
 */
private var _unstar: VariableSymbol? = null
