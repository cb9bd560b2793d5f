/*
 * Provides the "Schedule" symbol, filed under the Content category, as a VariableSymbol on
 * MiuixIcons.Symbol that is created lazily and then cached.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * A null value means the symbol has not been built yet. Only this file's getter writes it.
 */
private var _schedule: VariableSymbol? = null
val MiuixIcons.Symbol.Schedule: VariableSymbol
    get() {
        // The first read builds the symbol and stores it in _schedule via `also`. Each later read
        // returns that stored object without rebuilding it or re-reading the data string.
        return _schedule ?: VariableSymbol(
            name = "Schedule",
            category = SymbolCategory.Content,
            data = "Jx:Ty3--l4tscZ;6]1a^513PFRSJ4#dCAjQ9)6ua%P1%p!U^7'A[3>:'Y96!U8Q9,#-b{S?_g&z2V_XDb/&!Ns#!K'%~b&EbhW`@_Fh*LxR9U!*_X.J>,/_g(#rnHP,!;[;!c6-hi'lK;.(~/IiD(~1%go!!)1W9)%`6R&)14s=%p=jrf)v6ogN%z?S)/i*!CP!S!;4,>PH#,!EMmH_BT9U~&!>.Ib8TnDM~B&15SSEj##;42_'h0!]!##19_!vA&~@!!!&P(!R4,(P2U~9T/1ggg!4!59Q9w!Cejj2%S~&Rm!(Vrj:3WbL(}:`h0,BmQQJ02VSSR9c.A)[g0#%/k.8'oDM~F~Y-,4UPk/rEn+Rj+;='s(/RxD]]z-'Vi<{.#:''VC@uL>GJ[Q#9+zU0OJ}#o2huOh`4|UkQ]G4#D!jGsg9',HK;y,1/AY`nd/*~G!8*p/`/6^K#|Da#W-{a8#a/5ES&ur|!w&L4*>XGj90%(49Q8'9?ePn%XJ_Rk=mDd)N[bQ8*.F1,Y2gsi*P?v%6:wJ9T9?J:,+/_!;e/|9C&|:zr2&9MGhd/e.eS]@,]4&_+@#C)v9R&!BGhC))S]i*1b9S&vDP#~.](vPS2%E}+g|7/[&m!7S(=K?Tga(.P!!t38si'p]?/G)Z!>_C6&S/kJ0pU!!K+{g<(!!{.<(7M3!j'f=UE^(MJ#P_(=[v~53[xkQ715QQ,*p?hG)<VMUGC`[i#o%d!y'0PjQ-1<43&"
        ).also { _schedule = it }
    }
