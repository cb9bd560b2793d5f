/*
 * Makes the HealthyPhoneUsage VariableSymbol available as an extension property. The property
 * builds the symbol once, from a name, the Content category and an encoded data string, and then
 * serves the cached instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _healthyPhoneUsage: VariableSymbol? = null

val MiuixIcons.Symbol.HealthyPhoneUsage: VariableSymbol
    get() {
        _healthyPhoneUsage?.let { return it }
        val symbol = VariableSymbol(
            name = "HealthyPhoneUsage",
            category = SymbolCategory.Content,
            data = "e6_ih(J/PVcb-SEFSI*Ny'T9jh8TH0!5E&FEw:Y+1Y;!d([!/=b)|[fdS;8#s,HTL<[+1)1%2R!5971~nQL+!>5rpzjdz-8}nER+%i]->@bR+;7tnELXUg>)t3PQr<L#].a_BjC<t9>#^!z=!!*#;[*#i(]P}(%S,i+%l340|n?7~5((b)`X4i?!!Zw3H^f<p!T@%!yLYbwR2:b5H&x:h/0RW7`/6!9Q.%c.T!E'W9>NT_Ykm@&07^JC;/R,_+#;=3}cnb-^]`<L!q5o(#-W<PP'oD?NuGsh,20VdSx:rr'*<[C!U&mg>RB5f[d&l/^E&*_(xh`/{Dd&a@V:Q+kg9QV9>sC)8P&RFCoU_S(#N0GmFJ76[;)(Wh>#7n@PznA[hqYuK;{3r[''V@?[<(oR6:e/i.)TMC|!*!b0Cd?c#SwQH/Wp8Tn*A)iWbuiPz&AQjDFJS+D0-%?'gG9Q.+UT8u@5#E9#=,:Pi#<.VgX#N2~rt&;_!;#/-)9T{3!h2&](|!=(]Xl;y3|9eST@nr4&Y<t;[;}aB,{,;F/=)]s')#-/>~,8'Pdjjr(433G'U=HC}g{#:*a#0,jUH#,1iDF~y3O!"
        )
        // The write comes before the return so the next read takes the early exit above instead of
        // constructing another instance.
        _healthyPhoneUsage = symbol
        return symbol
    }
