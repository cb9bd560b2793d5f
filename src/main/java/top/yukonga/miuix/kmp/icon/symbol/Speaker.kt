/*
 * Exposes the speaker glyph as an extension property on MiuixIcons.Symbol, backed by a private
 * file-level variable. The getter checks that variable and only while it is still null builds a
 * VariableSymbol from a name, the Content category and an encoded data string. It then returns the
 * stored instance, so later reads get the same object without building it again.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Speaker: VariableSymbol
    get() {
        // Null means the symbol has not been built yet, and nothing in this file resets it, so
        // this branch runs on the first read.
        if (_speaker == null) {
            _speaker = VariableSymbol(
                name = "Speaker",
                category = SymbolCategory.Content,
                data = "'p-&O+kg-%z3BFz?*0!)KVe<r/KVe<Z#:<P]bBb(2]bnQEJB%eT;s*b+#P@%;[d%)12~YTSg?'jiUzc]CmE" +
                    ".FV#!%5!!*'P#31cVYT04[h}i!!<,%~I(#P>Py3prZ4[P5.;RQbM!XL&!ME_BlDBPW+oD*~/!b?<P;WA.QR#" +
                    "!44%~`%H]S!8!W!>R)#fEC~c(&!0e-%#E3/-f:.A;yMR9/!~.&P/!k.4V/!^-%~C;5MR9:R,*'P;!}:)~/!k" +
                    ".4V/!n[A~C;5MR9:R,*'P;!}:)~/!k.4V/!0+#PeSGx&P>*fu*~;!}:)~/!k.4V/!@6KtoRR#;+xhdG@4oRSg!" +
                    "S:.&!{Rl/(~51X93/-f:.]:VSR9/!~.&P/!k.4V/!OX{gh!e9@#2%*:<(*P|!4&v=a]W-;m=~T&*P-~f!-!@4R&" +
                    "/?/!C&7FG[v&I_9jq8lxuSq6[h}(y%QQD0x3%P,!#@!VZJnQL1eX9Q]((PC!v3og9']JzQk*:&SS/?/bjT&Ii" +
                    "D:'sr%~:'*s(#*!]<Wh)!9BuiG)Y!E%j*[!M%f6/hx'FJHPQ,{oOh(6+b%P%4HP&!&49Q:'?!O/8'>!zEQ,9BE%" +
                    "~5vUx'FJTPt,vr%~5&+pRgm*ObZQ0!-hy#1!/hx'&48#q,rDE%~5/bjT%IiD:'sr%~:'*s(#*!]<Wh)!x(X#a/)~L" +
                    "PG0/?vPZ2zER,0p,i/1)hc&@5)EW'7Mb9'!4!!/}([Gg:P2G[.%=?g:s,{ra#n*`?2&&!}(oRA<Q9Y'CBI<y1OngZQ" +
                    "`;[I#<.X#jD!!M!`'k_f=h/)/Q)<.r9n%R9-~M%e6Zgy'LJ4Pq%%~C!J#4PC!f!S+cg#!u%/h.%k(8#I#C!H#;.sg" +
                    "n%S9,Px'FJ4Pt,nrf~N+)~!!p%4Pd!J#3!sgI#k(9QK#n9M%t%eP]((PH#;.)~U~x'FJ4Pt,vrE~q%)~!!J#4P(#r" +
                    "%Z.f~&!k(9QK#n9M%t%d!n%"
            )
        }
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level property, even
        // though the branch above has just assigned it.
        return _speaker!!
    }

/**
 * This is the cache for Speaker; the getter above is the only code that writes it.
 */
private var _speaker: VariableSymbol? = null
