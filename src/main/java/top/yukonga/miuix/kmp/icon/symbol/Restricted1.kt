/*
 * Returns the Restricted1 symbol, category Content. The symbol is built from its encoded data on
 * the first access and cached in a private field after that.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * 限制1
 */
val MiuixIcons.Symbol.Restricted1: VariableSymbol
    get() {
        if (_restricted1 != null) {
            return _restricted1!!
        }
        _restricted1 = VariableSymbol(
            name = "Restricted1",
            category = SymbolCategory.Content,
            data = "1m=%Rp!5-EqKl.o%ua/!R&/?t!R&Q9-#&*M[X#xh<[E~K#?CzbXGK!}({o/!2&q6v~SSkD0P`(Ab#P*!A`U-+s1j28Cs%(`L2cTYsnq0.7f_5(UL*VrR+s^Q+0s{=UHMRFm1Z<{jK<gsL+?m*FIZ`qq0n7QpLlCMfh_+`j^%j6>Vml=MusH-TT;F~,)cxpMoh5*asCLGp7cpImbSx)&",
        )
        return _restricted1!!
    }

/**
 * Written solely by the Restricted1 getter, so the only value ever stored is non-null.
 */
private var _restricted1: VariableSymbol? = null
