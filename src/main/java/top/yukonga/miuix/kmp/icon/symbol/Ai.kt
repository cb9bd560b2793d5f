/*
 * Caches the Ai symbol, in the Content category, in a private field and exposes it as an extension
 * property whose getter constructs it on first access only.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _ai: VariableSymbol? = null

val MiuixIcons.Symbol.Ai: VariableSymbol
    get() {
        if (_ai == null) {
            _ai = VariableSymbol(
                "Ai", SymbolCategory.Content,
                "lDfi:.-Y#l#5):_#<KCS2#P8+l%!@,dt;.x!e&-!p+%~)!N.m!#jnr]hu3m.('q,*!G'CC+/,+M0@4U&+EM(0!d+!!?&tdV{2FQ[D#iD}~`%D~4#`O{oRgt8ua%Pm4iD=.-s!!S!FJ!!_(FJQ9L'!:bTt?X]W-44d;=.d[&k:?GQr/@'K.6%(=ClN>JPD&'>iuf=Y9KQa2EQ-+/;i#uaHxN@nZ,*yW4Ie#h0170?(P!!%!I)|9.%,6%n)Wb<z%V:/?:&5,C?9Wykg.L*F1p:_-@:Q)~,Gh'*TJmif=+E`%4Ix/Q+zJPTSL9?TV.Wx[@(+2ESo='tm+`X3;D0{3RQ&/%)#StKW[j~_X/;*07vZ>pKG!"
            )
        }
        // The same instance comes back on every call, so callers can compare it by identity.
        return _ai!!
    }
