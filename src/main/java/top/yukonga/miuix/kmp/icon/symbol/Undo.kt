/*
 * Provides the Undo symbol, filed under SymbolCategory.Core, through a getter that constructs the
 * VariableSymbol once. Every later read gets the cached instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.Undo: VariableSymbol
    get() {
        if (_undo != null) return _undo!!
        // The name, category and opaque path data go straight to VariableSymbol. Any work that
        // constructor does with pathData runs only while the cache is still empty.
        _undo = VariableSymbol(name = "Undo", category = SymbolCategory.Core, pathData = "Yuul!GY3b4t<H:E#X@8uc6A.3&?[##'0P_Li7%fxe@tY|ry-B<2<389mm!)6(@x'fG`hX-nDg%8,qr[!h%)~&PA##P?#N*+3Q2sUMS(#M+GWFB?;)J=M(:Z#W-#P.%jrX!lKW/!/t3#!(!3P!!%!5#:.<PvaB[f=qrx%,#1hd,LZ+~>PSp5j@U^(#+PsVJO!D03m>+!z8]q#sjuiL)4Fg--iT0::4!nP[-/){Q*(my(W7PEjh7+&!>,#v)6ZXuo:4%j?,(KJ*:#)kgIQQ+8V-UGJ,PH~r!L&Z>uKl9/%x38Pf0euO:4=|)gZmyW[T%~<SlgI;)UVxk{sh)c1tlvM6m'PH_Xga4':G%=8C/o+NMB__;3VAT:Rl?mT4iH0L**/VUYEf)!]H.h:_4`'))SS/?(PH*mu;;O{9<!@uVvVyN%1>;01|9u!i!&&;;)1wiYS/?(PWMUj=-j!*&[;v3FPH'm]Z.B{w:01XmpRL5e]?/N+[g+!F")
        return _undo!!
    }

private var _undo: VariableSymbol? = null
