/*
 * Serves the MyFeedback symbol through a getter that memoizes a single VariableSymbol in a private
 * top-level variable. The first access constructs it in the Content category, and subsequent
 * accesses return the stored object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _myFeedback: VariableSymbol? = null

/**
 * An extension property has no backing field of its own, so the top-level var above is what makes
 * repeated reads share one object.
 */
public val MiuixIcons.Symbol.MyFeedback: VariableSymbol
    get() {
        if (_myFeedback != null) return _myFeedback!!

        // Named arguments fix the parameter mapping, and the triple-quoted literal is a raw
        // string, so its backslash-free characters reach the constructor exactly as written.
        _myFeedback = VariableSymbol(
            name = "MyFeedback",
            category = SymbolCategory.Content,
            primaryPath = """'PykX-Q^2kz=!>'Y0Gjd8:lD2,sxb#X9-E&P@!Y'#P*#R.:'sj-%W+=EnE!!Y'#PZ%Q9>P.1prZ4wxVXYE6V;!9:&!qu#!X'Q9*#s(KTLiA^6+OBUE!!Z'Q9Z%](=!j*'P<+sNW2_4F?_gy:&!5-^UiDP(WqTH5*(E&%(!r~?Po+AjRg)!#YR9d%FJ%PeGQ9&!1!+hX'/!a8!!P%K7yT/!U!E%sF.#'G&!Q!FR)!=!8#0,Lm-%rY0!U%]EE)%V-baP*!A!dKVZaudhu2V_};71m:E-~viD9&LS3l?ApbBY<tuD,~@!m:E-=tP]T2DbGR-/{VU-Gx#PO#v[h'JCOhQ,buDP*!A!phU-xdd;]4t99T8MRgVS6!I!+!d!;[a#)0uXR&)1:.#P!!>4tV(ZKt**J!p!3!H##Pd);WRF+1;[#P!!#!YEg0,7sjZ9U/p(cQ-^b(_!Y%h7!p<;q6ys8*<I?G.8mr&~*!{(VR#6)Et&(Id[g!2!`!GG,8CmGRFA,@|TK?ZRh7{oSg;%/5BYKcVFa5Tjlg1!_!r^i7]Mo=UE-K>X'wiDu%t[c&h6@4US4-SG29O{{jU>1K{T=_,#z&?7x']NM~kQ110:'Z6tg.s+@7/kP7-/t)JFOGn8Nx#""",
        )
        return _myFeedback!!
    }
