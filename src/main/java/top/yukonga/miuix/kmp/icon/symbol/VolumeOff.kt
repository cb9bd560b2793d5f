/*
 * Exposes VolumeOff on MiuixIcons.Symbol as a cached VariableSymbol. Unlike most neighbouring
 * symbols it is filed under the Core category. The getter returns the stored instance when
 * present; otherwise it builds one from the name, category and encoded data and stores it first.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts null, so the first getter call always falls through to construction.
 */
private var cachedVolumeOff: VariableSymbol? = null

public val MiuixIcons.Symbol.VolumeOff: VariableSymbol
    get() {
        // Non-null cache: the return inside let leaves the getter with the stored symbol.
        cachedVolumeOff?.let { return it }
        // also records the new symbol in the cache and still yields it, so the first caller and
        // later callers share one object.
        return VariableSymbol(
            name = "VolumeOff",
            category = SymbolCategory.Core,
            data = "9{zhI.!l7KZHO^e4PKEtQF1sW~t1sJ5%^4##L1NX#i.=')EP4Bx!7R`4'/l1za.Ro=n7P<<[uP^(K[TP4!|!~EV!<%ggM%(!?!hhZN/~BPgGT#/+B{,ig(`ET0Un-!a,>czrS&GP0#I)<4++jr%~_!zAZg+#l6!;E)B.zQ'*3?=~U:B4eY@T3/7&=#fE!!G(Q9*#C??T-bw&I/T_tCM+&!:N!!M!J_=.U.igj#+KMXTjEQ%!1)w[%=3P|!g0>_Rg'!h{_kv8^?]Pm&d3Io`U7!8u3?`g2#Rg4Qz/xt_.4vviiBbxFPVJHPM#z9.%QC{.i*Cj+h'0RXllsD]:,.S#T/?GfPykaG`Eu)ST^^=2KBN=kB_4qU^Cj^i7#p|gu*bKcYfnwFm7ru#;=%J#J.H#WsH)lmp'hB_V3YguR:c;ImQ#Q7;KoX+p!h)!>!c:0,mdhhx3-bvPr!f1k>6Mogw![#T#Y!_+0]J#F*}0j)t{oky?w4hZ_|qDe('y/'0D(@X*6p|l&<CVf(5M}gZ'?_C;5,De{>(BEhG-0w;/N1j<e;K5nh8*w]t[J0MPWR.6L@WZbx51/1BEFU%N%nvgLXeiA57E_%71]]:./~!!%!#(|[](sKC/S,Wx)Q-*w.<(5M.Pf&<I-^,*`P5U-K)b70xy!tw,I4bTTL9b'Pz(ZRB6?_fie;3)FSz/A%^5*_O:FA>y4V)Z/tq+QB`'<HW/r,bgrQ&63!#!A%dC}0g6MP2QITNm@f`jIu,8'!",
        ).also { cachedVolumeOff = it }
    }
