/*
 * Builds the Redo symbol in the Core category on first access and caches it in a private field.
 * Each later read returns that cached instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Redo: VariableSymbol
    get() {
        // The field is read once into a val, so the null check and the return act on the same
        // value.
        val symbol = _redo
        if (symbol != null) return symbol
        // This branch is reached only while the cache is empty; also stores the new object before
        // it is returned.
        return VariableSymbol(
            name = "Redo",
            category = SymbolCategory.Core,
            pathData = "kr=(UV)l#ur/):e#zsn%w:jr=!n%T9hxK+;SiWR9HWk]O+sg@<kQl*Cn'Wedb9K!;[#PcPN2H.9#N1[g%;Ps=%kNq#)1d[HP7&/h#!66#ym!:&n[W*DC<]8-{dZgm6VP^P&(+Of~u&iD[%e7vEm8cyOc0Z@.Z~{]/Fb.F'/hi&W5}y!!M+#PE%:.u,D~!!&!v,^U#P5!!!!!H#t3%~o%'E!S8FQE)*_j1j28Hs=(DMph?!McJ]j&h1/'RE<4_(.PZgI#X#7/b)>{xho=,F..}`p`^NPx}Q7B1-E-@wOGX9v.6(?K%AWa1bM#_,C`)rHx.PZ!A!@#(DPxd9S%,7ei`BF)^9O#&!yD!!9',P(#@.<Pp%A[wM8bNSDK2on_k+U<C;h1m>FMHc5/Fj*:P%N?@TOEJV8a)ebiE49'FR(#Fsr+yjs&C.x?HT4Fig:Q&4I^i;T4/U2Il/B/!&ihH);)5=Q9A[Y#d/R.I#f(l!2&@<VRZSL@ZZE"
        ).also { _redo = it }
    }

/**
 * Private to this file and assigned only inside the getter's also block.
 */
private var _redo: VariableSymbol? = null
