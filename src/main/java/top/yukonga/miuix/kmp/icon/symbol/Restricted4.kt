/*
 * Lazily creates the Restricted4 VariableSymbol from its name, the Content category and an encoded
 * string, then keeps it in a private field. Reads after the first return that cached value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _restricted4: VariableSymbol? = null

public val MiuixIcons.Symbol.Restricted4: VariableSymbol
    get() {
        // A read that finds the snapshot null falls into the construction branch below. Otherwise
        // the cached symbol is returned as is.
        val symbol = _restricted4
        if (symbol == null) {
            return VariableSymbol(
                "Restricted4",
                SymbolCategory.Content,
                "wad&OX#l/d#lii3'|PAQ&!;'#P&!4P#P&!]*#PM+8P%~.#jr!!>.jr%~>!CMw:&!P'Rg#!tD!!#!%/Rg=(hGRg>#FJ%Pk=Eb9bH<P#D00m)PW93h#!,+Q9#!e/:.&~m&-Qj&}6Rg'!T5RgB)tU#PE(:.'~3?C!!wA<l9F5Ps-(HA55YZMmZRm7bp1mDMzh@%s@v^@5*E*jO7*@~Xmk[G79RpDl9K4cHZ#lCGm7BqoEPLp+[+eT>2FCyru&oGDiG0p9`R58n!j<-=!hYWPcFF+^E1KR&5AYonNV!5kZ8-('t7Zpel_L6cYZexZRo7-Ynl7PDFt/(0J1I<?:K)x=BFb/M.5iL0X4>U?MWhX-fx_R38f1olNMgiB`JCSsF(<=3AFa~Kv]&0&1q7opon_L4cJZGw0H{3k?VU]Sr~DSr=nEM+5wF&"
            ).also { _restricted4 = it }
        }
        return symbol
    }
