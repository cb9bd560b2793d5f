/*
 * Defines Feedback1, a Content-category symbol, as an extension property whose getter memoizes its
 * result. The first read constructs the VariableSymbol and stores it through also. Later reads
 * skip construction and return the stored object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The receiver is only a namespace and is never used inside the getter.
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.Feedback1: VariableSymbol
    get() {
        // A non-null cache ends the getter here, so the constructor below runs only on the first
        // read.
        _feedback1?.let { return it }
        // The also block runs after construction and returns its receiver, so one expression both
        // stores and returns the new instance.
        return VariableSymbol(
            "Feedback1",
            SymbolCategory.Content,
            "IJc'bBuXvXvX[1s/n@M1UVKhO!d%1b;!.DLy>bYjR:V~tR)!xh!!0#E^HMHi[:N_cjj/[9`%d9?h`/g.jTzR3hF0Dm%~;!w:&!^EK+-Q94lg7'w3uD/!|[#!iL!!?%~9V~LjXi8EESm;*#u(=![;2!`G!!@'N:e4i*?XrCwF4S#!I5%~6(3+4S,_Dl,!J!I%*!7!qPt,7!t!:>0!^{2Pu&Wbd&xh;['~2P4PC)OK>(ZJU%?/n%@.7??#I)k_bKGYeQd/y-od_:Z&g4dSjNx![+T@;[=.waS!D.BV!SqDksH*KM5%N2t3:)'G/?(PBFRsN%{r5Pn/dhh*]Jt;I7nr&~*!p9^%833)IT7?Z:2,urQ9N*(,,l;FA/^+'Zlt-8jr&~J!9;?G%68Ea'2K=bGP@!>#FZ4t#]V,IBu;,/t)E-~viDO#=V#(CHrbSYfuiP/#`!^%y4>_W'WG~93,;m#PL*cXSgv1!5gS<!GnNU/8n9M%u6rjG<Mh)'q]ME+~h2Q^i0iMO'sFcJ#VoUe#s2rGMi},ZyCY|KW[N%k6]iDCLs=+#>=^P2i9w%e;@y2Y6m#P,*S[&~^'k{6kJ5WnD&z:G[3&1_&:R+8:n(RQk.I~kN!/n#;&zjH724C&}H^EW-_9^Pn!S1P<L#[bnUQQ+/w&J1U%l1zU3S0?<PJ#lG<ic/xr!!(*@.z#q=?/M+egi#Q+~93S,1W!!Si=IEY'M.6k91aF?`FC{EX,TpjjE0#4TS3_?;c5h+^iA.WbMUgN/tR,_GLid6<.J#t6!;3,kJ3SA<jrz#^2zQ`/T96~'!5!^b^U#Bo.Z'!H>kq?i(USA?m#-+N_rj28SE2);T_.@/U+^iH<,:I'XQ!",
        ).also { _feedback1 = it }
    }

/**
 * Null until the first read of Feedback1.
 */
private var _feedback1: VariableSymbol? = null
