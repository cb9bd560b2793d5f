/*
 * Exposes the Sidebar icon as a lazily created VariableSymbol in SymbolCategory.Core. The getter
 * checks the private cache first. Only when the cache is null does it build the symbol from its
 * name, category and path string, store it, and then return the stored value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null means the symbol has not been built yet. The variable is private to this file, so only the
 * Sidebar getter below can write it.
 */
private var _sidebar: VariableSymbol? = null

/**
 * The getter never reads its MiuixIcons.Symbol receiver, so every access returns the same cached
 * object.
 */
public val MiuixIcons.Symbol.Sidebar: VariableSymbol
    get() {
        if (_sidebar != null) return _sidebar!!
        _sidebar = VariableSymbol(
            name = "Sidebar",
            category = SymbolCategory.Core,
            path = "pr5&?.M~H#9@XFO^2k#YM@XF!5#Y=PgR7%55x'Fsa,TJyir,<M)!eq!!z=%~6#(s=PwryiNI@e};/#zU>!bI0!jI!!V'`h/6gL)ZWI3G7Z#!F6%~f):.Z!rK*PE66H'qSJY!_9oK&!4a#!J9LH!dWxpR1S|hC('7++Un#P'#uas9h(Z.n(;8f~++Wn;[N!!!wC<a!!fKlPX9;[&~0!uu1j)!1(Rg(!ejRg)!a!5Qp+;!`7!!{'6BeP'!h'_Bd(A#}8(yrRI.w&]HddR!xG&prh)6x)6V<8bv]Hn%G!yu%!ng=.0m#P0!uu1j)!1(Rg(!ejRg)!a!5Qp+;!`7!!^`]g=.0m#P0!uu1j)!1(Rg(!ejRg)!a!5Qp+;!`7%~HxB:W,TBF=p6Q/F-!wiD,~T';G`59B?kBH(VWP@!>#E-!w//x,BEmS/615WZHx#P*!0&(<#6)Et&(Id[F!2!`!GGh7Tju;lB.@lT&>CGh7{oSg|%i:A,o]D0%6Am>~*!fx_Ro7{o{Q2!I!l!=%8T7/U2WBS>1KJJFPv%N:N2axmS-B:cX-Gx4P-*kmh')BL]6-Px4P*!A!556Z'p[hN1F_<;|%>#FZ?w}P*!5!C!@#%=EbkWm`q0k7B<dgL#c.GWSxvQU2Ub<(@<%~Rg&!>b4([LpbKT/&?;b)=[4Pc46cW-^xyDH)Gs`'DA*c7ZPx0P*!A!o:5-(p9QS25bZQ|%@#U-Gx0P()Yp;l(Bbh&-+wyD,~@!35&Z_nzE32E_#;;%>#E-~v4PH)Hsh')Bdh6-Px4P*!A!556Z'pc:32D_x:V#>#FZ?wZR*!J8N&r95MSg*!DMRg*!A!K!#P,!j!k&PL[xAU&OOSo7{olg-/uVBYf`X0*70plg1!_!,<'7:_ni:?CE%&T'^%,8Jsqh;!y!z%y4K+qhq84sC&k=jr)~>!F#u0=T+F&.=NM-qmFJ)PF!ZysV%Z+tV&J!Y%E=LXTg>*FuzeSq#"
        )
        // This returns the field rather than the constructor result. The value is the same,
        // because the field was assigned on the line just above.
        return _sidebar!!
    }
