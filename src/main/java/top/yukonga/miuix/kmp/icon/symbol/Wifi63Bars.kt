/*
 * Exposes one icon symbol as an extension property on the MiuixIcons.Symbol namespace. It builds
 * its VariableSymbol on the first read and caches it in a file-private field, which later reads
 * return. The receiver only places the property under that namespace and is never used, which is
 * why the unused-receiver warning is suppressed.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Symbol: Wifi63Bars.
 *
 * Content icon for Miuix icon library.
 *
 * @see MiuixIcons.Symbol
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.Wifi63Bars: VariableSymbol
    get() {
        // let is inline, so this return leaves the getter itself once the cache is set.
        _wifi63Bars?.let { return it }

        return VariableSymbol(
            name = "Wifi63Bars",
            category = SymbolCategory.Content,
            id = "s%S#z3{gD0qWu<<>a2zm+0J);;e/j<{.^[3PG#Fs6~U71)PX:%L0/~N!*,AY=i/tG~dJk:d~h%zMjrJxH'z]&.o21%RgS!0mqr<F;yATRJ^%=~i6Tg/((;+~cKL+A[[!`/*!aLa/@.W~MLC/h7;pHDAwR[S~SJPu!(V#n^3,=(+K+K[gAPm&:.{!~v|ra~_%!75-+&4()6ooXYcxuiY!<%EM4aSg2!Qz#!5M/`<[`g.#^-0<g6*PS!*_R9FNlYTg)!>1,PK+'PBPB%;[U~d%6Fs+]1)jH7ua&P87oDS!X!5/<Puu#P(!^x=%)!8!H@'P7!XV)Z9!`[?%5I!tM#~<s>1D6@-[S2jD%(d4E(YEP@yZTgsgt,<?1'h;*cU-GxLP&/}J9T*W|rN([`5Eg)/&Ui%(.#|+lk?/Z-.EcQ1*ePI#vUU=R9_9GR(6wa_RZ@?[(~k(=Qc)AM}ic6Bs'W(~9h/.<iyuq?^UKQ}DX#`[^GfQe0j64;s8zxBYW#A0[3`_%=|:<sW~)/%nGW0_U9i!`GQ9Z'T1D;m!IP0#R#F:'*d9p/`/R[k&9Aa('P;!X:6&s9X<'=5!<;z::.'%vPjb7Sd<{RX:q(@TmW))nQ/&I%B6gdO:S0C5r]y,7RX4A[EP{%)Q3&:!u4-X6BI%y4oRdgT#kJ6VtQhS['|Grj1?!Ef!x3#P>%3Wzr['}GYj^;h9|1h@;FU+h4j)1Y:m,TqQ1=R,c<~%w:%EX']GN:`(cJM%#Bige&`@//U&34)jG72m?R'IqDg!n%U9C!8'B.f~]('!!!d!n%!!d!!",
        ).also { _wifi63Bars = it }
    }

/**
 * Stays null until the first read; only this file's getter writes it.
 */
private var _wifi63Bars: VariableSymbol? = null
