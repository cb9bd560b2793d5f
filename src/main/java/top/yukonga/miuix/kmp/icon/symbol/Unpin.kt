/*
 * Backs the Unpin symbol with a cached VariableSymbol. Reading MiuixIcons.Symbol.Unpin first tests
 * the private field and builds the Core-category symbol from its encoded path if the field is
 * empty. It then returns the field, so repeated reads cost only a null check.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.Unpin: VariableSymbol
    get() {
        if (_unpin != null) return _unpin!!
        _unpin = VariableSymbol(name = "Unpin", category = SymbolCategory.Core, pathData = "Dj{hQC!lq0_1z]1^O4#YE8qEC~O&@qm(2FC/_.ZjQ9E5(:9Rr4osb/0m=%Y9p[#!s1[?8%t4F6tSI.3&8&m<Kl~HagH*}uw:>56PL#L<F:M+sJ(WBcf+]i&*R.)#e6Q9(!'&C;q?&4:QeN~r^(=6Cdy'yD](S+Ght3}a3!f!1!m(f~T&i(<!-#L*w^Ef&F=(Tj>:'-GEy#HT'/XZ~oog7&o<nUe@00|S*1}Pl1.V-%w3W9SlF[m~q%Y+vM?O%n)1>M@#>.Y?F~X1:&S~%%3V=q`BFyoUzKRs%(J!I8H#p6t;C)zW7g[BXg?,:PO?B<-tAP*1<PC)kD|!`#90'he!iG>:p%S-wZr6E1H*+&_g,#K+A9j[OF()v.:&I0t!B&f/|!`RlD]gI'~Yd[z&/,`k&NLVSY2b!h`-Q~rQe6>m#!m0-Yw=uDQ/~+LtbjU,-vwkICn[t)KTBF>.Y.F%J^q(0QBl6ES!!Z#t^4g[AT[E:c=[u(zip7He=(5Dh?VS`JPir2)vXT|ABsY')bAQE<%~e#{-nj<Xgg_F=4/esj10o{O?wR0:m#T')1K7c[@'JO]4LT.Z#uz-bP4(fBa4.X=m3!U&}/GG.8oU6%SSs#]+s|;t-~_5w&FBy{Ko<t-/Ec(buhL6pMMlF30cJ.Pqp/s%}MzhcN>s*'#^40S2lmc>u?PVuV>t?/q1V?K&y1X]G*@_K;W3/7Z9MA'nBYuk<]y&Tbp'BAu4oXqdth.>7V%U{MTm1R<Bb%l7yX@?}YXsc%600TH(_HjAGces?+Jt2FR+>)D(RLZJ,Q4;&^S2][l&YE%n[T4-4u:4ZMY<U>.0V*ln;tw,EsvU(Dz!T(yFH4;TV.j%L8udR9`9B]t)+Zv^.8I?uS(BO!G%HArbjW-S,<'7hu[gl(nh}+'-;S|&DB;>+Plrg!(2>[}k^UR5zAa'En/#:,k_?%&2W!dFW9TWR96!0#P&Ll:?#sD]'P9%")
        // Returns the field with !! instead of keeping a local copy. This works because the
        // assignment just above left it non-null.
        return _unpin!!
    }

private var _unpin: VariableSymbol? = null
