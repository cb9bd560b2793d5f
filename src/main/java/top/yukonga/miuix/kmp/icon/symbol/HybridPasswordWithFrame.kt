/*
 * Defines HybridPasswordWithFrame as a Content-category symbol, reached through an extension
 * property on MiuixIcons.Symbol. The getter uses a private nullable variable as a one-slot cache.
 * When the cache is empty, the getter builds a VariableSymbol from the name, the category and an
 * encoded data string, and writes the result back through also. When the cache is filled, the
 * getter simply returns it. Reading the property is the only step needed: the first read creates
 * the symbol and later reads reuse it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts as null and is assigned only inside the getter's also block. Once set, it short-circuits
 * every later read of HybridPasswordWithFrame.
 */
private var _hybridPasswordWithFrame: VariableSymbol? = null

/**
 * **HybridPasswordWithFrame**
 */
val MiuixIcons.Symbol.HybridPasswordWithFrame: VariableSymbol
    get() {
        // Returns the cached value if present. Otherwise it evaluates the constructor below, and
        // also stores that result before returning it, so the assignment and the returned value
        // are the same object.
        return _hybridPasswordWithFrame ?: VariableSymbol(
            name = "HybridPasswordWithFrame",
            category = SymbolCategory.Content,
            data = "Ij1~(*2P8#73aPI4cieX/6#Y0G#Y:I#Y#Y|FI!}*Nc3g6M?q7#](+P2/:.TJw'FJ)rQ%T@'!Q%jrRgy'[!Aj&~R#Aju'^~L%333~2/Q9/&c'SC!SO%J.rYE!K[=i83z9c6i!r9oRB?Ct:.'!+):._.{jI<+!3/jrG&z:6:(*Q9)~'!&P[+2&?[8#e/iD-~+!Ix)b[(:RS!e/C!qm#!3!uP%!+!M%n%8?[!@]&!?!YQ'!1!qT?#v+IQ-1Q9+!,!)~[+2&?[8#e/iD-~+!Ixea[(+74a1?l!#!-(%~%~(*#P%~1!H<Gh#!6-Rg#!I<Rg#!FEv9x#)bi#{oSg#!f6/7>c=.S!](0m#!3&m6Rg#%FJ#Pd/jr%~T!I[X#'!)-#PK%ZJ:oa(~&0!W!AA!!d/6s%~U!1!>:%!*!^A%~Cs2U0!Y!KG*!>!a*!!3&m6Q9<!*!_.&~&!82#PVcI^(!*wcF18yr&~*!p9zQb(`!^%,8yrl&[L9b'P@!cyWWA8Y%h7{oI#-BOh5&A!@#VZ}au#j7{oSgd-4cYWI8Y%h7{oyh(Bqg&!2!x[[Qt/#0h*UX?h|'FB&kW@qg`%U8^v{AF[:#v/G;k1yRt!T&O<@#W-Rx0#^-0yk_%Bc~B%{2s&h=A?Z#r/+/^(-P.:w&WMbji=qgb%U8DHg='b{#-4nQc)jUV:k*^[P<z:p9#&.;r1V@*bCQE,G;@/u%m!7SB<n94&CMmiT9+E`R18p[=(@MwkZG+E@%j2ui(6t[.UxKm]~.-WgFM*B7dlRLxUbRG8&so%>?1Qi*C?i#**VsC)-VUU@OQx}Q]5Lui7l(@#V-<m)QP+ggF*gGe;;,{VIW#7Y%h7{o`:z?3b'P@!)tE-v]v^-8jr&~!(Y?9#2!`!Hui7IBelSLua'Po9vQA(`!^%,8xrt&@Mog&!2!8HFk{,>#E-~vH#E01?5PN#{.A)*PO!:#U#7/)1^(-Pn*7h<(pR)~5!i!,&_R,8zrw~*!T.i#0?B.h~*!G1^%.8b9E!R#g.x'%P'hv&%7[;)1kD5!l!:B^%T9Q9W~7%D4yT%P!!*#%-`/q,wa4PR#'/^U#P?!*#*1j97'p%4PJ#<PDPP+Vg!!@5&sf~8'^9)#O+Rg#!0!!!t!B)rUTPO+EET&)4QQ{.w(:QA'zE<(-_j9~'cmG'3FC[h~x%J:F*,_b95,qJHT[NuD*#e+)jH7JmEPY+Z:G*-!",
        ).also { _hybridPasswordWithFrame = it }
    }
