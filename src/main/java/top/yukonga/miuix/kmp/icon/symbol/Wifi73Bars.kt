/*
 * Lazily builds the Wifi73Bars symbol in the Content category and keeps it in a private top-level
 * field, so repeated reads of the extension property yield one shared instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Symbol: Wifi73Bars.
 *
 * Content icon for Miuix icon library.
 *
 * @see MiuixIcons.Symbol
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.Wifi73Bars: VariableSymbol
    get() {
        // On a cache hit, returns the stored symbol without rebuilding it.
        _wifi73Bars?.let { return it }

        // On a miss, the symbol is built from its name, category and id string, and also writes it
        // into the field before it is returned.
        return VariableSymbol(
            name = "Wifi73Bars",
            category = SymbolCategory.Content,
            id = "U9R#z3agfjO5cbKV[{7]DVt/}(AmYgc!CMU9<-*&ik.#f))PN!*,AY=i/tG~dJk:d~h%zMjrJxH'z]&.o21%RgS!0mqr<F;yATRJ^%=~i6Tg/((;+~cKL+A[[!`/*!aLa/@.W~MLC/h7;pHDAwR[S~SJPu!(V#n^3,=(+K+K[gAPm&:.{!~v|ra~_%!75-+&4()6ooXYcxuiY!<%EM4aSg2!Qz#!5M/`<[`g.#t+&:O+]ga#jr6y!!@<0Pp#^UCPL)>:]'Gp}iy%}VgZ?fI^59)BTg'-HFh-4i~^q8)PfPj6U[?+PT/G-8jrw~&/}J9T*W|rN([`5Eg)/&Ui%(.#|+lk?/Z-.EcQ1*ePI#vUU=R9_9GR(6wa_RZ@?[(~k(=Qc)AM}ic6Bs'W(~9h/.<iyuq?^UKQ}DX#`[fG~Qq2-4sQOJ1Q8-{%1%84oR!VMQ-E6&f<n%5,h!iuy:7:[V}T<4WSP?B.m*+]fURLJJ'PR'3GM8_+5;1/n/i~C'_:P,TgV:53FJcQXEsJ'P<!A/|+A<tGy@K_c<C<'E{#c2bQ](;!@]L+`.y<(=24|Q`2q]N0V)?*]Z<m(PL*1vm>nX@:f/o.iW-bnQG**B6%",
        ).also { _wifi73Bars = it }
    }

private var _wifi73Bars: VariableSymbol? = null
