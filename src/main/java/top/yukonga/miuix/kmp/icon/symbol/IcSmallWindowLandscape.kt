/*
 * Builds one VariableSymbol in the Content category from a fixed name and an encoded data string
 * on first access, then keeps it in a file-private field. The extension getter is the only code
 * that reads or writes that field, so every later read returns the same object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.IcSmallWindowLandscape: VariableSymbol
    get() {
        if (_icSmallWindowLandscape != null) {
            // The !! is needed because the compiler will not smart-cast a mutable top-level
            // property after a null check.
            return _icSmallWindowLandscape!!
        }
        _icSmallWindowLandscape = VariableSymbol(
            name = "IcSmallWindowLandscape",
            category = SymbolCategory.Content,
            data = "KxE&I<r9y/EFO^2kz=@WvX[1#YZjv.^ZjDh'qrX]f6xr&:V!jr)!os#!],y#<%dhV,>e;Ap6bh]lt366%~9,;[Y!lKoD_5E_viIaf?lTi215%~G%;[@#dd2~nXkrqT7rCdTYBMoD#d#!%n%~~-n5>B<{xh*;f!B#Z&}#^5Rg6!^5ZGe!!)E~h!JQM'=%jr&!A%O`&P`!q(m|Ns0%}!8,)r,!gBZbfxoU{|7t?(%28,?O2!}yU@>[g!P+bEt&-4uPG7t3'~Y#t3>Pu*W?HW2BqP(7-1S9:#t3(PC*+/J1?_-=F0dU'PE!V<#P!)#<c)V<6=.1egw!4!&(Rg?#H,m(3!d!a}!!}(pR*!r'#P*!X{Rg*!5.Rg=:om%PI%jr,8{rGRlB(@|To9,<i7{oSg*(x)BY)i>F<4E_%i*(>#E-~v-EH)Is`'VE}4SYTxiPT%`!^%,8trJQp6<]z'[<^%-8jr&~p#NSR>BHpbCY?tQE/#_!Y%h7Gj,;J5MhI'6;n^,8jr&~O#>V-U'IOhR,fumP4%`!^%,83mRQf4rbZTZ<RRh7{oSgR0557Z,pvQc5^j=i71>#E-~v+/i)Tp>k,6'5'Z+wiD,~L?ZR)7F_F=,In[%&(>^%,8jrkQn/L]h*^JFRI7~r&~*!U'DGy9B76(cL**ZZkx3S=:Jsn(mUdKZZ2&Z%q7gpHhH.jhA,g`/GJ7{r_~*!A!X]5-'pg:f/&VORG.T]U-Gx#P9&rM[l'I%/>+hnO/d(k?4(PLua<Q7;+Gr2Jp3l.K+b'P@!m:U-bu`hT2Eb?Rn/o:U-Gx#P/#MS:>#B6]A,<tyD,~@!J@FZ;tD]42U_e;-/35E-~viDO#;VaT?AZVRYau8P*!A!Mn5P.!].v~e!5!V:U-v3c9Q#^!S;{.9?!SCC;[i~#&Y9M%|Ab9h!D1Ij`;b?4V9W0i(0p+m;11CE~%O2nrC!I#t/&*~?.Up=(@IWK?u<*>}GD>DYGnVVsXu<I6x1tVrY!",
        )
        return _icSmallWindowLandscape!!
    }

/**
 * Starts null. The first getter call fills it, and nothing resets it.
 */
private var _icSmallWindowLandscape: VariableSymbol? = null
