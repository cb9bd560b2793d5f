/*
 * Supplies the ViewInDocumentViewer symbol as an extension property on MiuixIcons.Symbol. The
 * first read builds a VariableSymbol from the name, the Content category and the encoded data
 * string, then keeps it in a file-private field. Later reads return that stored object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Stays null until the getter first builds the symbol; from then on it holds the instance that
 * reads return.
 */
private var cachedViewInDocumentViewer: VariableSymbol? = null

public val MiuixIcons.Symbol.ViewInDocumentViewer: VariableSymbol
    get() {
        // let runs only when the cache is non-null, and its return exits the getter itself, so
        // construction below is skipped.
        cachedViewInDocumentViewer?.let { return it }
        return VariableSymbol(
            name = "ViewInDocumentViewer",
            category = SymbolCategory.Content,
            data = "!ps<3,-h!G&l/d0d#G1cR'B_osaN2F(~R):.S!`/@.T!H#)!tC(!M+<i`/W9S!*_E!sg!!`+<i!!O+!!z&RgH-xhiD*!~vjrz#LXDl#Gt3Q#gkjri6;[%PO*Q9t,Lm%~m!c6!!o%c6:.Ke`0Y%sg&!Y%%~@!.#E-A!08!!*!E~#P&!P{W9@#_!7[%~@!ua'P<!nh&!s&Rg#!Y9Rg#!hNC.8Q)s9%sg&!Y%%~@!*#h'kN8#SS%!<L/`OXbQp?[?CV;_7;o1?-=v!!-*RgCM:.&!*!E~#P&!<(:.O+&KelQLIbYZRxDPC(Uby#e-@#WZPx-jj7.pah_L3b1Rvu,<_'7vZ>)B)tGZ0w_Fo7Lp*jq6nhX*-L)jL7Hm#!'!)!24F-/wrE-*w[0#v,{gJ'vG_R,8p(cQG024F-/wrE-*w[0#v,{gJ'vG_R,8p(cQG03b+T-w5Ev2_!Y%W'FJ#P;3MnW-5%1j;-BH}(6Fh!i'*_4:X-6%v^18FJQ9&!F!q0k7Lpu!=5qrb#166cXZ6bZRk7:p?kZLOb|T6bZR52[pll9M#P&P7!B#gZvyl[g/3s1#Z+o:W-|U_R-8ur+&YL1bFS2-Y%84c6#!+*`!^%,8}rb#N0g4F-~viD>'w[?'O>LPT&A!@#VZPxr~ESy=Y%h7{oXh71X:s)E[1j(6aPml9MEhu)*ZOt<4<p5id-xa0%|+|S%=B._(uYXgoQI8oDi)B7{j8?D:u).LGG.8S!",
        ).also { cachedViewInDocumentViewer = it }
    }
