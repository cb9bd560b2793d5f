/*
 * Gives access to the RepairPricing symbol through MiuixIcons.Symbol, constructing it once and
 * caching it. A private nullable variable records whether construction has happened. The getter
 * returns the cached value when it is present, and otherwise creates a Content-category
 * VariableSymbol, saves it and returns it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts as null and is set by the getter on first use.
 */
private var _repairPricing: VariableSymbol? = null

val MiuixIcons.Symbol.RepairPricing: VariableSymbol
    get() {
        if (_repairPricing != null) {
            // The assertion is needed because smart casts do not apply to mutable top-level
            // properties.
            return _repairPricing!!
        }
        // The data literal is handed to the constructor as is, and the category is Content.
        _repairPricing = VariableSymbol(
            name = "RepairPricing",
            category = SymbolCategory.Content,
            data = "7Mzhl(Rj-Y:7JGYK>#^hE#D8[;u3.PA#FJ7!yT|A9~A#a-@]0,(!H]!!a-8]g*za`!0,(!H]K+za`!a%?1|;#!22llJJ4#l+AjQ9(68V%PW%!!]8X%Q9&!/I:.(~.!KbjT/!?-!!:o&!ei(6U!%%X4uay'WG#Pc~X%:.(~SJQ9&!/!+hy'0!E-!!6{?-#P/!-h&~)!=!1Qt,=!U5%~Q%'7#0>4C&d/v9'*@<h!BP]%,8jr_UX#R#<44SUX?ti0%(!Kf=&!}Ph;M)QR;!7n2Va21%84{Rb<;FT.(~},UE/%<!,#HT/*Chc)]X2&FJLPu)2Z%Q-+dd4iD084pRgU%~U&2Z8up+P1bQ&!1!]Pz'Q1%=5?-5r,jruP**K[H#2%FJDSF[##h6fg#!-*`[H#v,W?#Pr=[hu+7?C&`(>P>R!I>FV32!b%^'Ap'h~'aJ>R*4n9/>T[5%XSf)C]S+[g.*4VkQ4!7Y`?>F%;0/'*#/>4<1S9:1Wh'*2P8#r,=[^~N%!7M%S+6:^(wD8#s,qr0#83_JzTQJDPg!{,>ss&vR/hN#ZPiTY2;/-+sGui!69b9T,PO!j'1I)EN%t6FR~5)b_UH[h!|#O'tFq%c[U%o*8@q,~oS!&!v*8@q,3mS!{'nUmPU&iP)#/"
        )
        return _repairPricing!!
    }
