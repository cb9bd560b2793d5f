/*
 * Provides the Security1 glyph in the Content category and caches it after the first read, like
 * the other symbols here. Unlike them, it passes size, crcH and crcL explicitly, while the others
 * leave those parameters to the constructor's defaults.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Named arguments let this call add the three extra parameters without reordering the rest; the
 * caching logic is otherwise the same as in the other getters.
 */
public val MiuixIcons.Symbol.Security1: VariableSymbol
    get() = _security1 ?: VariableSymbol(
        name = "Security1",
        category = SymbolCategory.Content,
        data = "}oK&QXfS'^{JQl`p.Pgh5!<S<0rmaUxV;Zss:4[_7?o81?HP;&G!B&S#1!nic6<4nfL+9P~#O1Qzxhbu9:-E3P5bV9L!8#r1M%2%/hT!y%ag(DSg!Q;3yy.X(B<<o>-7cg`(o<1zDqBMD0Wxf%m8t3Q!o#Rg#!r8pUcz>c{D6-ZMU%+!C!SC~U%!D#++1E_RC#1=YQ^+0i@/Y+x:V2z[i'w=BFE0y3cQf(YEb)MXkgL#1E^%T2f~a<CCx9I'YQ?/<'d.Z&r?bU&P)-NF@/luuiM7+)%S,;l/A/]+'kp/@*&Z'W?[_5X+bhZ#At@,_cEvECT9?~.#l9?RK5>F;[Vgai)1Z9Q#(/x?!V0P=QB/y6Xhf(1/6*b]:.J~:*VFI1V+Ui;:>46Pg9UQ].`jbjh=oDx~m!8&2&B<R.u&SJ|!/%v6,ia/H.9#S>M)MX#PU9D!xdi#01umL(GC7Et)nk>.I~N#Otl0N7=@IV/)5&",
        size = 1331,
        crcH = -1,
        crcL = -1,
    ).also { _security1 = it }

private var _security1: VariableSymbol? = null
