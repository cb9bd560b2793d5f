/*
 * Lazily builds and caches the symbol behind MiuixIcons.Symbol.OverseasMusic: a file-private
 * nullable var starts as null, and the getter fills it with a Content-category VariableSymbol on
 * the first read and returns that same instance afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
private var cachedOverseasMusic: VariableSymbol? = null

public val MiuixIcons.Symbol.OverseasMusic: VariableSymbol
    get() {
        if (cachedOverseasMusic != null) return cachedOverseasMusic!!
        cachedOverseasMusic = VariableSymbol(
            name = "OverseasMusic",
            category = SymbolCategory.Content,
            data = ";.3&MFN0Q#P0W;t!S%#Pv!n%9!`/[<G?9AgsyD&*lD43S9j~!&H#-!<8>ci[J*M_Dir1db263tkrw!ZN`.l)E_t;p;!A0p>cd?f^#!e4%~y9%41Y6MB,](dK>U.!Q!%%j/v)7ZFmw_k>aMqkbL<c'PaCCGD6UXtgU+`~a#W&K!i#)1/~5%^;Ix%S_CRR84[p<(5MsgH*Px#PY&`Pw%/!Y1hkPJas%-DfrjR9|x-(CM[hq%%7u0G7zasQ,6=)vS]+T#?/K+(h{3#:`%=*E%H7?mVUFOGxARg`bE/#_!",
        )
        // Re-reads the cache just assigned; the !! is needed because a var is not smart-cast.
        return cachedOverseasMusic!!
    }
