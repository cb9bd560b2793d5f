/*
 * Caches the Restricted5 VariableSymbol in a file-private field. The getter builds it from a fixed
 * name, category and encoded string the first time it finds the field null. After that it returns
 * the stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Filled by the getter's construction branch. It is read at the start of every access.
 */
private var _restricted5: VariableSymbol? = null

public val MiuixIcons.Symbol.Restricted5: VariableSymbol
    get() {
        val symbol = _restricted5
        if (symbol == null) {
            // Construction happens only on a cache miss. The also call saves the new symbol before
            // it is returned.
            return VariableSymbol(
                "Restricted5",
                SymbolCategory.Content,
                "|o5(oX#lQ=fjeg0'>'kN%~u31~a!5M)!bj3t=8osHx~F!!}!kF(DVyW~d!p%C!d!a+5!H#z3K!:N%!7!v~#!'!W+%~C)rU#P@,:.&~S2jrL8%6Rgt,1!^9H.agM%/&b46:z!G'rYMX<o-#](*P8%F6ie+_/!:NoR1P9UJ6IQd(W[gJKH~~s&)=0Pm#>,eq!!qgY*8wUE,~I8-1~4{jSl1K8cO[r#32lCx{:mSHX@_[cxZRe5~jmlTJ(FIZ<wi0o7Tp,lTJV]C,sn]0&6X[e;Y2Yhb,anStm8SxkQgGksw&b.4H!/Z!a0B6E{4;W0/z:_18S_L>7PCQ>*?h&!^2V]Y*@;:&%=[xuSPJaPZ'uu+SZ@6VY'lG7;h0[qD0_4Hb0'9D}yh^x61ib4hbB)~ReyYZixT<'<RBmgC,syNR8BRR;4%S8hS#2@<XDT}]f0f6<;mD'~I#^9ZsY'9PX#>.kXUi06>@>X^Cq0i7"
            ).also { _restricted5 = it }
        }
        return symbol
    }
