/*
 * Serves the Update icon from a lazily filled private field. The getter builds a Core
 * VariableSymbol only while the field is null and otherwise returns the existing instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.Update: VariableSymbol
    get() {
        // When the cache is populated, this return is taken and the constructor call below is
        // skipped. The !! works around the lack of smart casts on mutable top-level properties.
        if (_update != null) return _update!!
        _update = VariableSymbol(name = "Update", category = SymbolCategory.Core, pathData = "JxI#08!S!;/K!505{FX]*_A.N~m#T8%~n#iDMPZ&*N5n>[f9n#/?L!E^{3MP[&&N%~]&;[v!]&&NUnrR8Pn#FJC~2#m6Ly8TYg8#t32!Xu;.3PN%o6,y;[*!my!!o6xx^UB[8#c62!StL+a9N%m6<yrY*!q,q&@#'!1!dC@}~v*!_%;*uPP2h[;;U@(sGh;.I[X-N)uiG)|a]P38?[E)e9l&o1N:2&Px+Pc!,8:!h'jN0#c65Mll(B>#F-~vIEN1.pSgH.V]8*J8^%,8??t&9MRgAR~]_FC(_!-jJ1&H<(5MogI*]x]P*!J8ZF}'_!r^Y-S4dlSLl+0,:_C;Y4b(xRNE+b9W,iNF0+jm5U1D4yNXRj@P1%g(N~*0{Xo%I.Uga%j+4iD)vG^%TLrbXZNx#Pd(9EI#2!rMll(B>#F-~vIE32.pSgH.phH*p9^%,8xDl&TLuabRm`_FC(_!Y%02`M<(5MamV-JxAQDUA</kULIbJW>_nQ2+3hdS_@4]WZSx?;N1Ip^iA3AKYWEFY%k7k<el+#)tF-5F<#5-Xu!")
        return _update!!
    }

private var _update: VariableSymbol? = null
