/*
 * Lazily provides the Music1 symbol from the Core category. The first read of the extension
 * property constructs a VariableSymbol and saves it in the private field. Each later read returns
 * that saved object unchanged, so the name, category and encoded string are evaluated only once.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Backing holder for the symbol, needed because an extension property cannot hold state itself. It
 * is null before the first access.
 */
private var _music1: VariableSymbol? = null

/**
 * Miuix symbol `Music1`.
 * Category: Core
 */
public val MiuixIcons.Symbol.Music1: VariableSymbol
    get() {
        // Returns the stored object once it exists. The !! is there because a mutable top-level
        // var is never smart-cast.
        if (_music1 != null) return _music1!!
        _music1 = VariableSymbol(
            name = "Music1",
            category = SymbolCategory.Core,
            encoded = "T9O@N+40KH%SZVNV(/r/r/fDJoc6)!831%TPrW0?i!7:.PfPY9GhN%21E=`/^U!![#0m#P,!e&[;kDx9p/9T~ro023Zg}.BmIQR<Uj@/AjTg-#YW[k!!{#_2qC+~=P(H%P-!7%&k_S;.GWH.zDI1{oU96&TBl;3?B#:*=F|[~'@!In%~1!|biT,WRsI6c+p:J0`)(T8oU.s&r6}P`BL4yS8!{#Vk2FcvU!2F;.jBN'sFYb}#J.B%3'/!D!L#z3D!L#uaR!J#RVs/N1Y3/?rPHe)%Z.n%0'';](&P)g]((P0LC2-~Nx@i,75p8hk(75%-Jqwsx32b'RrP6cZZnxSSQ>w.>(LJPP8-]x4PJ!U']0S!e#W9^M.k^>@1>#E-*w,018yr&~d(Y?I#2!8HllLCm:F-#wyD,~f#q0C6=_fiy8{m/U:Ib^j7Fp'k&4)t%-ryH]p1+VhRf4v)3Y:b<4N2B'+l(#]y~ZPB,<h7/p6=?Mqg&!I.4]p%A!dKGZaCY%h7|d<(5M'hX-Tx4Pz&o<=i1!}jdlA3>#E-?F^%,8&s=(;MRg*'.wiDd(k?}Sx1dKVZJxY9z&xjrjH52#F-~vmD,~@!m:E-~vIEM*yj/k;%m:E-FqR_l=)Vx%/(H#U-GxaP52Kpyh1!qM>k`->#E-*w-^L7}r>~/#N&=U5M,PU&sGl;d/xxW''I_g&!2!f1llpK?Ep(Ffx/@.As%USLm(2`G?n#p0RH@m5MRga%n`cFd(_!Du/2aM4(PL'hX-Sx#P2+7pSgA34c+T@!)tw*/;^%,8&s=(;MRg*'.wiDs+ZpUi1!2h%%2!`!"
        )
        // Returns the field that was just filled, so the first caller receives the same instance
        // that later calls do.
        return _music1!!
    }
