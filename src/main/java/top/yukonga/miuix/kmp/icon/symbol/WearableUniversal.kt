/*
 * Supplies the WearableUniversal symbol, in the Content category, from a getter that fills the
 * private _wearableUniversal cache on the first read and returns the cached instance from then on.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.WearableUniversal: VariableSymbol
    get() {
        // Only the assignment below writes this field, and nothing resets it, so this early return
        // serves every call after the first.
        if (_wearableUniversal != null) return _wearableUniversal!!
        _wearableUniversal = VariableSymbol(
            name = "WearableUniversal",
            category = SymbolCategory.Content,
            pathData = "=[#Sa(J)q/2)u9k%]NC|<Hb(NPH)jrz![|Ygc~F){NSt'~E.rm#!aDa]<[1~W~bJ!'@" +
            "-nMNCq#,{<!!d&!JgDqw3C~T%;[B!myT9A!U%c6rzFJ*!ll!!r1}8ffA#JCOh};*#`+;K<[oDb!q%(" +
            "E;#&':m>!e!?|%~2&}'#:f!v%FJC)'-IQ;[E#n%s%4JT&&PTLZVXZMx,Pl0:NcVT#*FV-R[D;T!Y{6U8R" +
            "vaV-jDU/FZ-w,uZ:T+eg%-3Q)'0&0<28/'=E<H;+f]i_D4D0B=aTPL9bkW]xaP*!A!+tg*h9^%,8yrl" +
            "&[L5b'P@!cyWWA8Y%h7yrl&[L9b'PZ580g)_!q0j7Hp0k:U%+nZML]T%0`!^%.89E=(9MRg@%f`ME,~" +
            "DWq0#'.t--,UiLke:PjP*!J8GGS2`P4(PLuabRe`IE,~o9ZR32rM<(5MRgq%/beP*!A"
        )
        return _wearableUniversal!!
    }

@Suppress("ObjectPropertyName")
private var _wearableUniversal: VariableSymbol? = null
