/*
 * Backs one Content-category symbol with a memoized extension getter. Its VariableSymbol is
 * constructed from the long id string only on the first access, and the same instance is shared
 * afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Symbol: XiaomiCard.
 *
 * Content icon for Miuix icon library.
 *
 * @see MiuixIcons.Symbol
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.XiaomiCard: VariableSymbol
    get() {
        // Skips construction when a previous read has already cached the symbol.
        _xiaomiCard?.let { return it }

        // The property name is repeated as the name argument, and also saves the new symbol before
        // it is returned.
        return VariableSymbol(
            name = "XiaomiCard",
            category = SymbolCategory.Content,
            id = "JJ'%o%w4(?s}vXx^2kK'd*!7%~z#Q9B%}@|[_(VE3+BV&!Q97&F,!!zAurQ!jr;[|~%(RV|[{6L#&0cuUg5#t3C~r#{B#P}*Y5!!dd!E=#1*Q9U%>,!!w:A.2Q>/s>k1Q[e&Z`h[k#a!l+!!W':.W!l&qmVZju::a5G7sj-1~++lw:(]-1rm6%@H,yrRI.DTr9{oA!XT#!W3/2bX?=O^,V[Q`!j+#PI/jrT!8t8/S2WV]&u1@X}i!!aH%~n/<#5-B{@#g/b?#S31VVJW]<(<I7]!;G)7gdPhf4>@5Vp@+G(7KjR9n/qVd,bu>:.7LS%UpK`[&SHxB:W,TBV=p6i:F-#wiD,~@!^K&Z[nzE|-C&>=z?TV9Wu](0N1=&pkzFiJAR|/Y%h7{oSg4*U/F-dnkF'6Kmb#<%@#U-Gxb9-*Dss&n6K/V-Lx#P*!PF;/)*H?DiX-?bc&DCVsp%i9Ti<3sP4!j!R.-%u38Po%7?{gp%s(y#N2i.9'TCBsY'vU.R73%K-(i(ZR)7F_6=,Ir[E&U'^%,8jr6~4%%Kh'_G{.D)P[C;o1Y?d&(BChC)<Pl;I7>mg~R+`!^%,8mrcQ06An.XaJRRj7!pSg1!+,Sl@HObYWcn+//#_!Y%h7",
        ).also { _xiaomiCard = it }
    }

private var _xiaomiCard: VariableSymbol? = null
