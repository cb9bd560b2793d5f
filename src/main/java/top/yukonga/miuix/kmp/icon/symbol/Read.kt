/*
 * Builds the Read symbol in the Core category on first access to the extension property. It caches
 * that symbol in a file-private field and returns the same instance on every later access.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Read: VariableSymbol
    get() {
        // The field is copied into a local val because Kotlin will not smart-cast a mutable
        // top-level var to non-null after a null check.
        val symbol = _read
        if (symbol != null) return symbol
        return VariableSymbol(
            name = "Read",
            category = SymbolCategory.Core,
            pathData = "=./%/1!l!G!)fX!;/!zgB#W)oRi]A.n~B5?[D&GcZF(*R1Di}'d(`PB5h!y#U2+Pc~6?nQb)iG{j!/HJqR`GE[|!A+WKRg(~1!KK#!&.Z>u3wDD#>(^^!!-*Rgg%C-IAO21!q}!!V,PmUn.Px~a%f5r9Y+g:3%64|xH#ggs&51ePWG/P@PB(]aYLtm5E2FO-`p&*Xgb!c6)!ttGxX9{!%(f5`p#!19!!!(V6Ns|o8!_c#!+7Cdedggt#B,iu~v`KqL`xg%]EU)b]Am0i-+[9QQr8~b][S2&w!C|od95UfxlTkNYEz'rrjQ9F2se)Cf|t7,c!SGq2eMT(?Odx/X<~I!%!e((:pR]2+t2,o+u0r?TV8*-by]e/wQ7G0>huUij;UKqUn2j%19lGhk'P!!Z#yD(#V&C!myQYjG#<r96|wiE.qsn(YQttk1(sB&G<f9O(h`:F.8!4&Pn(@#_(ndCh*0O1r<J5GnWW_`EQ}4-Y<(5M`[-+Nx#P_'C7Wk71>#FZpyYE}-v<d>^Sb?hSn9Tuo2V1T(/KsJ`(f<)je6^[H'>Mkg&!./%nPR@!cyFZd`Dui7{oW:N<2#-.FmJ&"
        ).also { _read = it }
    }

/**
 * Null means the symbol has not been built yet; only the getter above assigns it.
 */
private var _read: VariableSymbol? = null
