/*
 * Defines the Wlan symbol getter. The first read creates the VariableSymbol in the Content
 * category and stores it, and every later read returns that stored object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Symbol: Wlan.
 *
 * Content icon for Miuix icon library.
 *
 * @see MiuixIcons.Symbol
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.Wlan: VariableSymbol
    get() {
        // Returns early from the getter once an earlier read has filled the field.
        _wlan?.let { return it }

        return VariableSymbol(
            name = "Wlan",
            category = SymbolCategory.Content,
            id = "q%R#z3x/[Vg<w<600?J:9W>.!)h%I9q,0&Z>{3J#>lAjV&YAXu^9;RNy)T~vP]/y+_a9b%m8v-wU/kb!h.)!Wh!!~->2_8~0_4/hlD=59)VZfG]45M2+=ESS&!3K!!8+UE{.xa4UT#ZRS,zv3}WnnDt,u{:QF!-LG/`!Q%0XDq+_8!(e%!8XIrL+bg9#<V5PdJc:.O>e>U.Imr<!_%L,[|!!&.!!^%F,`p}HW9l1_9F%/D8m]QEW@0*0^BY)hW5bgVqgai+0h17'.8im%^jg(iy&`!0<-8;b('},;W,XxDG;/2luIjO>&4'PB19%L10&GkGC7!.%kD?hn#^5RF3,-&Oh3,+),(lKK[:'|D@#4%t[N%)-)1GCc!2%E(v!Z&r?&:`UX#*#[+xhP<8:(4[Qr/IQY'E!tK}[[[m<~;^+>i91a(wST?D<i7fdSg:%,cgZ@',/*)IVEPC'_:P,TgV:53FJcQXEsJ'P<!A/|+A<tGy@K_c<C<'E{#c2bQ](;!@]L+`.y<(=24|Q`2q]N0V)?*]Z<m(PL*1vm>nX%",
        ).also { _wlan = it }
    }

/**
 * The field is file-private, so no other file can reset or replace the cached symbol.
 */
private var _wlan: VariableSymbol? = null
