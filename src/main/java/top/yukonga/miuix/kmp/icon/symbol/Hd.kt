/*
 * Supplies the Hd VariableSymbol, in the Content category, through a caching getter on
 * MiuixIcons.Symbol. The private field starts null. The first read fills it with a newly
 * constructed symbol, and later reads return that instance unchanged.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _hd: VariableSymbol? = null

val MiuixIcons.Symbol.Hd: VariableSymbol
    get() {
        // let runs only on a non-null field, and its return exits the getter with the cached
        // symbol. Construction below is therefore reached only while the field is still null.
        _hd?.let { return it }
        val symbol = VariableSymbol(
            name = "Hd",
            category = SymbolCategory.Content,
            data = "Ygl#?.E~H#x3cid+|4#Y#l!G!5#YP'}!46r5RFbH0!7GLXk!7GcH1P3#8R)!>)#P+~3#!Gao!!=%vM'!IAao>cXgCGLXk!E^'B1PDK15*P@!wT#PPtd`37_!m,&~@!K^(-V!@#FJ'!X][4/v^%jr+!n)~i`uf%j1](A!D0,yS&oR*!s&#P@#g*](2!g*D~x!Wx!!+C#PjN;['~^%;[<.6b#P@#iD&~X9Q9&~@#iD-(e@:.`!3t/P##xuQ9(!?(RgU94:#!A#iD&~X9Q9#!A#iD-(d@iD`!Dq/P##xuQ9(!=(Q918KE&~@#iD#!Y9iD&~@#iDM(d@:.`!0m9!MU1!M!=M!!:~th%!_%Rg%!3PRg%!_%Rg7-H_Q9@#%~4(DAeyU-Gx#Pd(9EI#2!`!Hu-88E5(TLua'PI8_FA(_!Y%h7xrS&wK[[(~V#In'Wv6i0'7Ajp:GAhbAR/&Y%h7.BGk8MRg6!+(@4kQ,!I!3;C)I!a#D0,4TS2?#P%!31LP%!-!*VSS21p!B&f=V.c)LXRga(x9Y#-!K!jQ_(K!i#)1d9C&j=iD'~i/1E'~,!JPB&j/t!R&/?E~R&/?#P4&aX7h'!6!+/N%6!p!B&k=//'*;[%~p%E[%~%!j/^Ep%6!p!CSd/p!B&f=-E(*D[%~%!D.DP%!-!XmVZ.b-ji7{oSg>,pb@R@!>#E-)wcF18wr&~*!%7zQ}'`!^%,8.p?kZL7b'P@!>#W*B8^%,8jrI#-BOhq%A!@#VZ|au#j7{oSg^`M[Z~i&~Qt2Y?|&jB5m>PW)SWO`**1E(#21l!=&D<Gh&*E[N2!Bc98%ceKAScM;d2_FO.3#:=1A9'eg^+Wc|t^42Vt&=F?/>+WcL0T2UPpkXE/n_X3iD0Z@.nQWJagFo2|AN~oQ+1^93&D<&:6aA?YPR*w&IBEjH:;*3^(#b(b9.%ndH:;*M;_25F+2#A;k3AM'{#"
        )
        _hd = symbol
        return symbol
    }
