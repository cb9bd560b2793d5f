/*
 * Supplies the SidebarCollapse icon, in the Layout category, as a VariableSymbol. It is created on
 * the first access and reused after that. Its only state is one private variable that nothing
 * outside this file can reach.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _sidebarCollapse: VariableSymbol? = null

public val MiuixIcons.Symbol.SidebarCollapse: VariableSymbol
    get() {
        // After the first call this check succeeds, so the constructor below runs only while the
        // cache is still null.
        if (_sidebarCollapse != null) return _sidebarCollapse!!
        // The path string is passed to VariableSymbol unchanged. How it is interpreted is decided
        // inside VariableSymbol, not here.
        _sidebarCollapse = VariableSymbol(
            name = "SidebarCollapse",
            category = SymbolCategory.Layout,
            path = "T9v&E.PHtBNA.A&A%oh5#Y,C:Nmkvrs#r{,qoIlzGZ4FG.+~4%jr#%5M1~84GjCjTJ2ug,yN/`=5'P/!Dq*!X4!!w(Fk,8gJ{'Rq7h+#.)5%^U#!dd!!5%^9o#5|llQqHRH-SC&EN#F'RgR(iDWQB%cFG75m0#V7Yb1RX+RR.2c6/!2g(!44(#T1Sl#6WbIZ@Fo.p#w+UE!!,9Q9*#uagPh+[hi7T{lle6E[V!.!?'!!%%Q91~N26m)#X9ph?(p6)jN23?/!Dq*!j5hJAeR90!H9Q9yKe:(~3!W!U%*!>!pO%~8K-5'PC!}ahPo9ZRa5JB<l;MugV!<%@#U-Gx4PO#>Vh'%BOhQ,Ox4PO#`!^%,8mr>~C([p;l(BbhF-+wyDO#_!Y%h7~olg-/(cXW6I,ui7~olg1!_!ZR,8prI#r6{si*sG1j-8prF~*!A!55VZIx+hr+LB};G.(FE-#wiD,~T'r^h7.pu;lB*@KTZ5r^h7~oSg1!v.5UQLK?[T/bdhB(f1ll5MRg&!P)@4JQ,!I!4iB)I!a#D0,4TS2?#P%!D.LP%!-!@4VZHx::W,2HV=p6:#F-#wyD,~@!35FZ4tx[V,)Hu;,//5FZ!wiD,~z(ZRh7Sj};PChEk'I8GG,8mr&~*!{(_RG7)bORNCEE5&z(_R,8jr&~/#e1c>/Kf?ZWknC/_'e1dlPLua'Pz(-j'78_ni(BCE%&C*GG,8jr&~O#T4=UpKEEj*5p_:!(T4<(6MRg&!<%L@6Z%p-Q32F_,;E'm:E-~viDu%N[n~%!-!d[H#-!K!<i*1b[B&f=iD4&SXRg'!6!"
        )
        return _sidebarCollapse!!
    }
