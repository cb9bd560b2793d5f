/*
 * Lazily constructs the Restricted0 symbol in the Content category on first read. It keeps the
 * symbol in a file-private field for all later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * 限制0
 */
val MiuixIcons.Symbol.Restricted0: VariableSymbol
    get() {
        if (_restricted0 != null) {
            return _restricted0!!
        }
        _restricted0 = VariableSymbol(
            name = "Restricted0",
            category = SymbolCategory.Content,
            data = "Tg(#C<r/6E,*Xgw!3(%~]!t37mN~X%C1#PX&jry~2(jr:#dd?!z~2(h?%~D%v5ie<[9!xh%!.B-f<[9!Y!dd)!)rf=.!=E#!T2uqf=F[X!}HGGn*_!r^R,_!ZRk7g_<(5M!hV-GxT]]:Z+TgJ.GE(~98zEr%F!yy=U=!I/G-!OI1@<y([>lK&]s/n/?.>-Bp[g&4G/:'b#L0N+E&~=xF:@~Xgk8]?5<[#",
        )
        // Safe to assert with !! only because the assignment just above stored a non-null value.
        return _restricted0!!
    }

private var _restricted0: VariableSymbol? = null
