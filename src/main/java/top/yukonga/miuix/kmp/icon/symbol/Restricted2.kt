/*
 * Lazily builds and caches the Restricted2 symbol, category Content. The cache field starts null
 * and is filled by the getter on first access. After that, every read returns the stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * 限制2
 */
val MiuixIcons.Symbol.Restricted2: VariableSymbol
    get() {
        if (_restricted2 != null) {
            return _restricted2!!
        }
        // The name string matches the property. The category places it with the other Content
        // symbols.
        _restricted2 = VariableSymbol(
            name = "Restricted2",
            category = SymbolCategory.Content,
            data = "6M0'SY#lum}uP~v#/%]<MP#!g&V:W_Jp)#GAn:9'M.X'@<Q9A!rDl!#!z-Q9#!.1Q9#!0%Q93&J<Rg%'ua#Pf6r9+_aUBP.#H,,8a%Q9S!)1prukBj2PK,&!#H!!'*`GvM^+9Qi6!hR=m6X#8'O[%6A%#(0!Ox6Ra;(4&PR){V2Y)bfQa5e<b<I<c:7-WxAQe5~jmlzK(FIZ<wi0o7TpPGPLv+FZ4%F_W~w`#0@.HE4(PLmJ:WenO[@.YPB#M.3;%0S#c_p?1PCQ/(e@U-GxC/u2Dp5i*(>#a,S`(]v3I:`W5aPJ&Ypqw_1>4hE()NpK_[+&L;|3UbzT@tK/W,XpSl28J[w%Q)&*:.Gj;;I7;m]S+Ua4XST1~ji#N!Xio2#B':&(7n[+",
        )
        return _restricted2!!
    }

private var _restricted2: VariableSymbol? = null
