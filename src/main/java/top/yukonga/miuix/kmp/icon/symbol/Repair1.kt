/*
 * Builds the Content-category Repair1 symbol on its first read, caches it in a private variable,
 * and returns that cached instance on each later read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _repair1: VariableSymbol? = null

val MiuixIcons.Symbol.Repair1: VariableSymbol
    get() {
        if (_repair1 != null) {
            return _repair1!!
        }
        // Reached only when the cache is null. Its result is kept for all later reads.
        _repair1 = VariableSymbol(
            name = "Repair1",
            category = SymbolCategory.Content,
            data = "{Al&FS5)*/OX_Pk%q!5Q)J2qM%;[/h~HXG0~IQR9+hgJxj3P<oaUIaPw+Jul=[PG7'Rm>Rl*Eb84}+FE@<U+mXYjaiU~[+W9]4?EPPv&*s3S&PoD6mkDh-LfXiwzN299^5x7g:q%TJ1IDCurP#G4{&o%lE;+c/zDr#q!&&B6QXqh((CQF-v]=^q8m9tQA,(LGW3plh*!PMC;Z-H&|l(I2]:#d5B_B<cx<S{?nb;Tg#I^^5dd(hH'D*O/P2D]l+WXDi%6Bm`Rk/`hd/k.oUeU%Qw&VFm0o1V~5jM8M+zhp62]~+2wiD|-j<:j/!a~h;N1#eyhX#-tf-,i,0L7k9lQUCCt|.egP#5,QX!"
        )
        return _repair1!!
    }
