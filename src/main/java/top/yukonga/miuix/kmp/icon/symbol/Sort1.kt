/*
 * Builds the Sort1 symbol once and reuses it, placing it in SymbolCategory.Core instead of the
 * Content category used by Sort2.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _sort1: VariableSymbol? = null

val MiuixIcons.Symbol.Sort1: VariableSymbol
    get() {
        // The cached instance wins, and the construction below runs only when _sort1 is still
        // null.
        _sort1?.let { return it }
        // Name, category and payload are the only inputs, and the payload string is handed over
        // verbatim.
        return VariableSymbol(
            "Sort1",
            SymbolCategory.Core,
            "JJ`%>.sg'l#u!G!5#YP'a'MfG'3IiD,~1!J4&P/!yZhhK+@.C)5&_:vFh)!&9Tt[iW,_9~S,M)_RA.*~8Pd/Q9D&6ftt^(#)phD)IJ;!3tM.)R`3!;&!2!@#=UhG4#hx*!,#?/>!,#h7XuQji6:.G#FJNc{.=!@#,8GxwR(6](G#2FiDT,AjRg1!z(F%*!C9%~!]b(>%,8Rg(~=:Mb%P2.:.(~2I:.(~@!u.j'1!dO#P^.+Gx-+4bQK0)QK+agT4a<6pkjd;4V.%^G0#@5xrN%V+L@8ZD_UQ?4dM<;e(HJkQ#S0iq+}M_gt6cg%&0;'/!)Q<8h:8KnIZ6wBs['kGw:2?Ehi-SM^%-8@?RQ!/!)7*&w*FS8|<d>M>24>%E5St08Ks_%l(z)HWH<!/!){95UWL8c:WZ5}]c)1P0#T>MnX-Vx}i2,o.W'XGt9>+7fjrgIXJ5P4=P@/X~dT<?;3_fic;fx:TS[UQs+iBb)=MSh.+M{Zgz&%hb,1!Cpq?dU#P'!O5?h0%eJ1<48Pmn%Q9!!6%bLwc1R{UY%u+l!2&@<T.=(8MTi^.BP0#'!3!BV}[dJ[Ri7Cpq?dU#P'!O5?h0%eJ1<48Pmn%Q9!!6%bLwc1R@",
        ).also { _sort1 = it }
    }
