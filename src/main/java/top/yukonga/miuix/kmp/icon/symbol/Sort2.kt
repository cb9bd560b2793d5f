/*
 * Caches the Sort2 symbol. The first read of the extension property creates a Content-category
 * VariableSymbol and stores it in _sort2, and each later read returns the stored object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _sort2: VariableSymbol? = null

val MiuixIcons.Symbol.Sort2: VariableSymbol
    get() {
        _sort2?.let { return it }
        // This point is reached only on a cache miss, and the result is cached before the getter
        // returns.
        return VariableSymbol(
            "Sort2",
            SymbolCategory.Content,
            "`Ue;RXc1&lCW1P!&5*M%+!C!Gx#!jN*F(~;!Y!8<*!@!dW][#!I%.2}A>:4,FJ%PNJ{:N1L(RNq,mg#!/!s0a}%6b!f%@}@!U%O7[!G'c6!!_%,8%~.Q0##P&!y%S[2&*!S!,i}:2]({RgB[y'>!)%<(V{Wh*!B!]]t&B!D#v-B{@<T9!!g%m8hx4S,B##@(C!w:|.}azQA5;!#!'!b9D#w&C!H#:.wDn%Q9!!}!u8dx%P3P!!`%+;X]M+,E8<m8s(;Q_@!/v&B!D#v-7pml:MRg)*`j>R01C7l>AMU/H-6w^%,8sr7Ri;zbaU@!cy}Xp](0N16pSg1!Cell&4>#FZ5wH0n7Fp'kfGnh_+4ZGG,~F1,<a5YMml<MRgq%>PC;o1}g<(5MRg&",
        ).also { _sort2 = it }
    }
