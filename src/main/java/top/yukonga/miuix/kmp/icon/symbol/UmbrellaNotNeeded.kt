/*
 * Supplies the UmbrellaNotNeeded symbol as a read-only extension property on MiuixIcons.Symbol.
 * The getter builds its VariableSymbol on the first read and caches it in a file-private field, so
 * later reads hand back that same object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.UmbrellaNotNeeded: VariableSymbol
    get() {
        // Once the cache is filled, the getter skips construction here. The !! is needed because
        // Kotlin cannot smart-cast a mutable top-level property, even right after a null check.
        if (_umbrellaNotNeeded != null) return _umbrellaNotNeeded!!
        _umbrellaNotNeeded = VariableSymbol(name = "UmbrellaNotNeeded", category = SymbolCategory.Content, pathData = "sRR#z3r9?y(q48TjTj!G[|YgAQx3Y9B)aV?B{|/nkZC%o.=&M&R>j1,yt&/?6!*oua@.u!dd%sc%FY6(PL/?o16{#P-!@w:.+~@!ua'PL!]FVjQ9A[CAua%!U!IBb4!!N!^-fn*_)!mix:QeYTYG~Cn|7jq+T%FR0!P%Rg!#e'ZNME)P;rn%_.t&,!cZ!!B%j5Xu'!|!](X#fETS,_9~@#_-|[U-(!R_utv!C;a;_4C&a]0]gPX+5Qo1x!jQE<>:S&*_ChFPG.dhbL9Wt],zH]C<OSk>8Mug[#WMwR>:`!_%58LsRIPLHcYZtDY%h76pelULuaAR?wAE!(Is5(?,@#U-2_q#.8jrA#!@nbrR@!>#=!>?@#.RBP`;)7Ss|S((@#U-Tx!Ss?14sT<KFc_[snCGX!3-Iu38XbVUhb6*URfqiDC(jPu({FTy}[d(0h[-7b:Qg-yy2Y=Pz%t9[X9<CH<ih0q9Jjq#iXV(AOLJ;TF1DuM8tu_=^L`bhP(l1<68lm%%2!3h<(L5@#U-[x^%185s5(`Ljb'PI8_FA(_!Y%j7JBml8MRg;ez(Y%}(8HJ>JQOWMXQ.Y%h7<py?)d,y`[]{OSV?N&<(oLbbTYS{XiW,V&XTi/@#U-Rx%QP1k<6=^2fK8Wu]Wtj75p6=(Br!c#M5OhH*8")
        return _umbrellaNotNeeded!!
    }

private var _umbrellaNotNeeded: VariableSymbol? = null
