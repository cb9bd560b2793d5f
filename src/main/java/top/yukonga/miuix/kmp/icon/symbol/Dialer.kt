/*
 * Defines the Dialer icon for MiuixIcons.Symbol as a getter with a one-time build step. It creates
 * a VariableSymbol in the Content category from its name and a packed data string and stores it in
 * a private variable. It returns that instance on this read and on every later one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Empty until the Dialer getter first runs.
 */
private var _dialer: VariableSymbol? = null
public val MiuixIcons.Symbol.Dialer: VariableSymbol
    get() {
        // When the cache is filled, construction is skipped entirely.
        if (_dialer != null) return _dialer!!

        // Runs only on the first read; the result is cached before the return below reads it back.
        _dialer = VariableSymbol(
            name = "Dialer",
            category = SymbolCategory.Content,
            compressedData = "rD+#N+kg-%z3TPe<r/KVe<r/KVe<r/?cx3a9?kFJ(PpXL',!G!!G)!5!r1Rp4!s0Q9?kFJ(PpXL',!G!!G)!5!r1Rp4!s0Q9?kFJ(PpXL',!G!!G)!5!r1Rp4!wCQI'k7%O/q,i`L<Q9&P#l#P'!8k]L)~M&/?o4q,kr{F[:%!,!#Y&~'!8k]L)~M&/?o4q,kr{F[:%!,!#Y&~'!8k]L(PL3;dRF-#9)yTEAf/:.Sg!GQ9%![Fn7&PM&/?o4q,kr{F[:%!,!#Y&~'!8k]L)~M&/?o4q,kr{F[:%!,!#Y&~'!8k]L'!VLdKV-Gx(#/8jr&%`LIb'PaCjE,~*EZR2+`!^%N+`!Hu.82h4(PLuJF-~vnE38%s&~R+&s&~2+[p^i1!CeTi1!2h4(B3@#U-uD^%,8%s5(VLua+T-wiDR+Is&%2!3h-%2!Dell&4>#FZNCY%h77pml:MRg:'Sx#P2+[p^i1!CeTi1!2h4(B3@#U-uD^%,8%s5(VLua+T-wiDR+Is&%2!3h-%2!Dell&4>#FZNCY%h77pml:MRg:'Sx#P2+[p^i1!CeTi1!Cell&4>#FZNCY%h77pml:MRg:'Sx#P2+[p^i1!CeTi1!2h4(B3@#U-uD^%,8%s5(VLua+T-wiDR+Is&%2!3h-%2!Dell&4>#FZNCY%h77pml:MRg:'Sx#P2+[p^i1!CeTi1!2h4(B3@#U-uD^%,8%s5(VLua+T-wiDR+Is&%2!3h-%2!Dell&4>#FZNCY%h77pml:MRg:'Sx#P2+[p^i1!CeTi1!2h4(B3@#U-uD^%,8%s5(VLua+T-wiDR+Is&%2!3h-%2!`!"
        )
        return _dialer!!
    }
