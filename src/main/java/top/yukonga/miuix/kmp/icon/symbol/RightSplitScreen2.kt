/*
 * Supplies RightSplitScreen2 as a lazily created VariableSymbol on MiuixIcons.Symbol. Reading the
 * property checks the file-private cache with the elvis operator. A null cache triggers
 * construction from the name, the Content category and the encoded baseData, and also writes the
 * new object into the cache before it is returned.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Example: the first read finds null, then builds and stores the symbol; the second read finds it
 * set and skips construction entirely.
 */
private var _rightSplitScreen2: VariableSymbol? = null

/** RightSplitScreen2 symbol. */
public val MiuixIcons.Symbol.RightSplitScreen2: VariableSymbol
    get() = _rightSplitScreen2 ?: VariableSymbol(
        name = "RightSplitScreen2",
        category = SymbolCategory.Content,
        baseData = "lDIRhI~=y/l4~4ejaX@WvX>~zP}+/n&P7!Kf#PxdO;(![%!!@!AjmrP,`g1<MJog*Q.##P>!8T*!QIg*,,h'<I0u(BCsaTcimrHu!!K-!!m%F,O`&P`!q(m|Ns0%}!8,)r,!gBZbfxoU{|7t?(%28,p?(![!s&/!C!Q9(!ggi#'!~1#Pw-n5UM9{p:N0(c@`LI+Ga5du/!_c#!IM%~H%k.V!Rq@uSJk?b#f-V6o2WG)!x'#PH#q,;[&~y-?pQ9n#ua&P>1%Q294&1mT9E[*~=!u0#PQ'}#^(6~`/z'ld<P,!f%#P&!4P#P&!=!#y_U0!~+%~WLMnWZGx,P]-,s6~*![5u0I74bl&GH:V6Sz(Y%h7{oZ9R0(c^XITwFa5Rjah1!<)4(6M`[Z'4bLi6,<V=U6MRg&!<%v)RY%bG;a5Sjtg1!e1e>aLx)JZDwpGX9Os*)2!`!Y%i7xd};M<A/4)<I?G.8kr&~*!{((<#6)Et&(ILPK#A!@#U-_x)Q*!5!?!0#[;Ib/X@!J@FZNqL]u2U_e;-/35E-~viD4%;VaT?Avb2Ytr8P*!&e^%/8:.%P&!0!T#k7MpSgt=*Fh*QJfEj*C46U^Lcc_[o9ZRa5(H<lrKyg6!2!`!_RG7+bORL<'/{'[<VR.8#si'b&x)'Zbn_Fc5Zj%i;%>#E-~vJ.H)fmk&d4n)7ZIx#P*dkriG5Mh+)14%wkV~87@.*]|oRIPLua/(~/v^I74b,S4Dx?|T]<ZRh7{oSgr!*Y3l?AtbBY=t1E<-_!Dul7:p5iP0g4(W9m5Ql0`!1j,8igOR+BfEZ'^<_R,8jr&~/#MS:>#BMh}+=t%E,~3ZCGk7&S5iM0i42YTxfQ*!A",
    ).also { _rightSplitScreen2 = it }
