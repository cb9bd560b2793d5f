/*
 * Lazily creates and caches the Rename symbol in the Core category, reachable as
 * MiuixIcons.Symbol.Rename. Reads go through a null check on a private variable. The first read
 * fills that variable, and later reads reuse it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The backing storage starts out null. Because it is a var, the getter has to use non-null
 * assertions instead of relying on smart casts.
 */
private var _rename: VariableSymbol? = null

val MiuixIcons.Symbol.Rename: VariableSymbol
    get() {
        if (_rename != null) {
            return _rename!!
        }
        // The name argument repeats the property name exactly. The long data literal is given to
        // VariableSymbol, which is responsible for interpreting it.
        _rename = VariableSymbol(
            name = "Rename",
            category = SymbolCategory.Core,
            data = "aU5&^@uX[1l49@XF}FAlUp!5]i~:)!?~#IFsw,#e9#!(U'#P6#!!I!-fXG7G~5[KFdDsBRzZGJjI!!!6Q96#0m=PJqL]O63Hxi=,&,#PJ%jr`#Aj1PJ7Ugb,Zc[wi6cx^9oK&!)b#!z:]HYbm(qRCP<#D('7++Unjr&#uas9h(.s=UP<j~w*}o%~c!}H0m^!@(0,BjH.cP_2O`<[*%@<2hl-?)M[.L/t?B%BUgW(#P@!*#7h&~)!d!wst,<!p!B&!!K!U^#!O[#P)!;!8#'!.!<#6Z?!4.#P>!FJ'P?!%hM(.![!i#!!6!9n%~o=;['~.!om%P.!F#G'1I|!r9#!XgE&>I/GS2Cs#(UL}a'P@!35&Z^nzE32E_4;;%>#E-~vyD-*Gs`'DA*c7ZOx0P*!A!o:5-)p9QS25bkQ|%@#U-GxuDi){j3lCAmV'Z*wuD,~@!U/%-_nH]o14bcQ;%@#U-Gx,P-*HsW'NCdh6-Qx,P*!A!556Z(p5Q32F_<;V#>#E-~vaPl0/7=iM09KaRz(r^p7Zpd>bLJcYZjx#Pi)C7Rji/!nsVz(q0h7Gp'k2?DP!)Qx4Pc;Js=(GTL@ZZi+r0h7/p&=8?JPT&O[eP*!0&_Rh7Sj};+BdEk'8;u0,8jr&~k!L?FRQ2:siTpKZg&!2!N&k>pKCEY*lnO/-*<)4(PLua7P7;+G12Jp2>/Kwa'P@!m:U-bu`h93Eb?RH.W/U-Gx#P/#pM:>oDEhA,<tyD,~@!J@FZLqzE42W_u;-/J@E-~viDO#;V`'@AvbRYau8P*!A!phH!S.eiY42VrT%N!n:Wn`KGm76lVv~?n:O-ywBo`b0VzP/!J!+!a#D0F4faGc!sa&.'|Cdw~3}~p&?+L8Zuw9q)bY{og6K~mP7'VgG!"
        )
        // The cache was assigned on the previous step, so it is non-null here.
        return _rename!!
    }
