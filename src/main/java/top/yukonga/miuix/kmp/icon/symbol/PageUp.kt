/*
 * Lazily creates the PageUp symbol under MiuixIcons.Symbol, building a Content-category
 * VariableSymbol once and returning the cached instance afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
private var cachedPageUp: VariableSymbol? = null

public val MiuixIcons.Symbol.PageUp: VariableSymbol
    get() {
        if (cachedPageUp != null) return cachedPageUp!!
        // Assigns the cache before returning, so the next read skips construction.
        cachedPageUp = VariableSymbol(
            name = "PageUp",
            category = SymbolCategory.Content,
            data = "+_q#05):O!y#HJPRprQ%Y'>&H#1fwr5#a,8q](a9EPd/>:z'|%ZF(*^8BwV-9b&PC5vz(e{3P'=3mmX#c@y]/1Os!!^97bTSE<8Pz#9T4]}4a+q:S)!^u0U2xs.79pEiz?TV*TuG,<N1LX/==3?QF-v],018%s/R_@4]Y'bCu0o1X?#",
        )
        return cachedPageUp!!
    }
