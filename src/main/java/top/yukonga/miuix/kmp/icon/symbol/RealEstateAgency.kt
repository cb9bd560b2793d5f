/*
 * Builds the RealEstateAgency symbol in the Content category the first time the getter runs. Later
 * reads return the cached instance held in the private field at the bottom of the file.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.RealEstateAgency: VariableSymbol
    get() {
        val symbol = _realEstateAgency
        if (symbol != null) return symbol
        // The trailing also block stores the new instance in _realEstateAgency and still yields it
        // as the return value, so the first call both fills the cache and gets its result.
        return VariableSymbol(
            name = "RealEstateAgency",
            category = SymbolCategory.Content,
            pathData = "2mJQg(Rjsk!G!GHe9mdh:#{Lkt!!W%x7@0+P_~Is&~,~:#_RZt!!^%ieS4A.]!#r;.,VH<l!i#7ep9{.G)U~Rs[7S!73-)lQO#;?.2MH|C;/`5x}a/vQ]:O!Ef#!:!_:]#}k_U}(ZeVC)-/1hWu%d/,+a+ph/@6?!S~%U9:4n-#PB)C?#P7%Q9[Ak<]>wK~[E&a+?hJ#V<K;?'{4^X,i80e<mdugu/S9&~h!wR&:e/S~a#&*mD.RWGggl#v%-%XGEEI*}DjQ3,'hgkmDS~;&,=amjWmGiP%~f=~rj#o%eP'*ZJCSFCjrG~/*nr%~J#N.](6M_B#brhi-&z@]-#[XRg>.4sW~'4]]x-&es&YGQ98%f;l?5SLx!hO#w.=U6%`!z#:%HyeV?[dh}4Mj|gW7{y2]4i2R>4YSrmzRv[;#24g:V&LPTSkDsD@%RC_.,8jr*QZ+*F4&GM0#}'^MR&"
        ).also { _realEstateAgency = it }
    }

/**
 * The field is file-private, so no other file can reset or replace the cached symbol.
 */
private var _realEstateAgency: VariableSymbol? = null
