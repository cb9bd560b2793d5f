/*
 * Provides the AccountsSync symbol on MiuixIcons.Symbol as a lazily built, cached VariableSymbol
 * in the Layout category, created from the masks string passed through unchanged.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _accountsSync: VariableSymbol? = null

public val MiuixIcons.Symbol.AccountsSync: VariableSymbol
    get() {
        // Returns the cached symbol if set; otherwise also stores the new one before returning it,
        // so the next read skips construction.
        return _accountsSync ?: VariableSymbol(
            name = "AccountsSync",
            category = SymbolCategory.Layout,
            masks = "TgI#g(Rju]e<9W.'!3vM7'lD;!B##P;!](2?;!B#d-Whq,)!hh!!d-Gh&*pr`!q,)!hhK+pr`!b%,4oR#!=rwZeU_P4!|C#P6!>:jQkDAEh*4?r9*!D!aLzb)P%Q,C_&m;9IasJoGxvAX4q'Q95#^UPP0Zpru2E{%l`4eVCYq2|/w-UXT99!b4?'G0|xjWp=xGi6tmu(0Rk(vV;t>.!(#KK&,(IQ:.`gM%B<R90R#-L#Z.n%K:N*^p[l;FE/c,0wJFx,w[#(/K847Pa2/t,+bXDiG7tU%PF.Z:m+>_}i{:+E{#b#uiG7cgI#*;phV-pu9Q%/AbORk(mDN%VJxh>.IbL(`U&P}#VFOGx3;4+&`45bDPn%)Ey&V!9%y4PXHhl/UhW*~K%^+1k96%Q7#@dVdUU90%V.IQs,%E*Qf6RgI#CMF:N+igG'4FS[p%d<i<s?qJaREF|/&0a+*jQ>jx%"
        ).also { _accountsSync = it }
    }
