/*
 * Serves the RepairMode symbol from a private cache that is filled the first time the property is
 * read. The getter checks the cache and returns it when it is set. Otherwise it builds a
 * Content-category VariableSymbol from its data string, stores it, and returns it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds the single RepairMode instance once it has been built. It is visible only inside this
 * file.
 */
private var _repairMode: VariableSymbol? = null

val MiuixIcons.Symbol.RepairMode: VariableSymbol
    get() {
        if (_repairMode != null) {
            return _repairMode!!
        }
        // This first-time construction step is where the name, category and data are set, and the
        // result is saved for reuse.
        _repairMode = VariableSymbol(
            name = "RepairMode",
            category = SymbolCategory.Content,
            data = "`U/=!bqXy/n]!G!Yu+g{*r=.;-0SR9*!c,#PS&XgPU,#j-%~+##P<P1%D8gJE7'hk*^U#Pg&iD7-I_Rgw#/?%PCMRg%!h&Q9c)o6z96Nb+<y!!Y+#P3%a4yu1mHUT&ua#Pb,:.N7c)(U1!C9#PF'!h++:?zQh*Mx&~,!u)%~X*,ZiD-~+!ig!!'!<8%~}4D&Sg+!DSSg+!;8RgD).4%PD!r!>k-!J!*Z%~&)cRG*2BV=y3#sy~5!U!)Q/#yXxh'!e9b#N0e4YTC.p!CSB57tS3vRR9.!P!'!8#I#:./?GJ-!s#c&T@F[!Qa+Yf>26FE.(~z%usmXJjF:,*U!5%k1#s^%183:6U7R+KySi.C'nEP+7i;!wS=nYLg4zVIZ[`sE%,7iwBkywVS8OS02aX;;61hEs)(ZZs)~B?iP%!p=F:&*FJU~K+h(RQP7;K)WN[jEO#g[@#(!&&=i018:('0*t!R&mNz1y?sbgXoi15P_C&fT]Ml?=(<Mz9V&X?VRh=!bNPMAj5HVT!?AIbCT7F&.v&e+]i64]W=wNF`4Is%(MHSWVa|RrP>&,#mXPj.F[-{xdSpDw.k']C5%X41~AQW-Oxr~C&f=kF#6{r>~M*g_ll_N4sE&f=nr~(Njj9V+a:&-4wRF01_!"
        )
        return _repairMode!!
    }
