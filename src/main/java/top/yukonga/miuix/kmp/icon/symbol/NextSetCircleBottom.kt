/*
 * Defines NextSetCircleBottom on MiuixIcons.Symbol as a once-built Layout-category VariableSymbol.
 * Its getter checks a private cache, constructs the symbol if absent, and returns the stored
 * instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _nextSetCircleBottom: VariableSymbol? = null

public val MiuixIcons.Symbol.NextSetCircleBottom: VariableSymbol
    get() {
        // A populated cache ends the getter immediately, and no code in this file resets the cache
        // to null.
        if (_nextSetCircleBottom != null) return _nextSetCircleBottom!!

        _nextSetCircleBottom = VariableSymbol(
            name = "NextSetCircleBottom",
            category = SymbolCategory.Layout,
            primaryPath = """Bj5%#Ye+yuVg4ss%`Xn=v1|9;+NCG?jQwaa#33B4h:r,sDd):M^iHCP:C&+&OhikkD9!I0&s&%4=8yQ~|#hbUP)4qP&!W<i#R+XsS#!#FRL8bG.&,7}XM%q,}(^UHMRRQ,r+Bj-!Y{t;EH>PWZRxnQN1Ip^ig4TV<_3FC.P~))?;,7suD;z?TVJTuG,<N1k<;>+PiD?(?_C;(""",
        )
        return _nextSetCircleBottom!!
    }
