/*
 * Provides the Remove1 symbol as a read-only extension property on MiuixIcons.Symbol, built lazily
 * and cached in a file-private variable. The first read builds a VariableSymbol in the Core
 * category from a literal data string and stores it. Later reads return that same stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache for the symbol. It is null until the getter first runs, and it is private so only this
 * file's getter can assign it.
 */
private var _remove1: VariableSymbol? = null

val MiuixIcons.Symbol.Remove1: VariableSymbol
    get() {
        if (_remove1 != null) {
            // The non-null assertion is needed because Kotlin does not smart-cast a mutable
            // top-level var after a null check.
            return _remove1!!
        }
        _remove1 = VariableSymbol(
            name = "Remove1",
            category = SymbolCategory.Core,
            data = "Tg{W01#Y[1l4~4EFx=#l#l)UgQT%M5x'&y1Y/I|t6-_G)!Pm!!,#tS2P,#'7XuRgM7FJ%P3%jrV%/N8<XLGnoU)I+s2~1'jr2~h.{:D6h+}lT91!'P>!J6#Px(-%^(H{NR~.|rf!1!2'!!*!3(E)7Z}RY%x-2_Tg6!B'Q928r[&~1!=!IQ&!0!4#0m=5y45-zj*>O[B]&-GTXg3g#!g6%~L%iDY~9tS/r+)NwiS7Cnam!!o,#P!+jrZ!?TXg*7&,bBzK0:>P+~&!6J!!;c;ht8/?%PB!M!WR(!0>Rgl#K1_R-*nQd)n+];oD)~H#T%C7A)Y#auX-4-XuU-~U+Qo=(0g)p(KSX-Q15=9TI!t!S0In2Y/bJRk7kus92!3:E(P>t3&~&!I!)jI7Xm%Pa&-5nX7_G;|4Sjdgr!M&dlPL,V0UXc1^V,,Ys>wM0m'Pj+ZR`5tGg=(INP&!s!N&=U5M`[Z'D_K;w,t[-UmK;[u)'>X#](oRQ9,!.Ytl!N0m7P8;+G|4L1_=CH(VWPf#q0h7}ox:K5I/=+OT{Ff6Cm-P1!^!VRc6M[OR(B*:q%/&u0,8krfir!5&3;N2kDI'!^1jT!64&&*7`jhh/%RJYTuG^jJ1c{];h4lbR](wD]y-BM)Qe6p[r,v%Q4h7Hpfiu*t)|+EcnEt,]x&R^Z'KDUU*r^k7<pDlhbfW~eBZ3`YA'S!jUCi:>+gQv^/8+s&%v*v)P,jd}P3,[xDP*!A!*F0,,bE%bB1?}Q`Cr^k7<pJj6DuV#Ydc@H]ATj(:E?|Qf2*ov^/8+sN~]-LyVZB[aPX'(Bg:}.dU-Pt*wVWZUxLP2+rM[>/Ib/x0,;#tK)8/o*Yb^UYPF;HHd<oj#l6K[b0U-LZR18Zgd!n%Q9%%[LFcLb}/JF)*:pN:r*L:*.x|R_a;e[8R?1m]&0%sn%R9OJnP-6mmeS,WDT~:`!"
        )
        // This reads the field that was just assigned, so the assertion cannot fail on this path.
        return _remove1!!
    }
