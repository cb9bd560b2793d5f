/*
 * Builds the speed conversion VariableSymbol in the Content category on the first read of
 * MiuixIcons.Symbol.SpeedConversion, then caches it and returns that same instance on every later
 * read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.SpeedConversion: VariableSymbol
    get() {
        if (_speedConversion == null) {
            // The data pieces are joined with + into one string, and the line breaks only keep
            // source lines short. Any change to the characters or their order changes what
            // VariableSymbol receives.
            _speedConversion = VariableSymbol(
                name = "SpeedConversion",
                category = SymbolCategory.Content,
                data = "N+Fi]-BF;1-VM)5ibUj~l'{-^^~54?b!m8(!XLf=2?^~-#n+=UZ+]h(!X0Rg(!{G@#lW_U0P1#o6%~>#!!h" +
                    "go#y8<yGJtrw!K+oDu!0a|[H#7BN:YE!)('j=A]/~G%jr{~F%.6Ta%!66%~a1L76:)@_:j1xU<X`2_.i~w3F" +
                    "&&AT(#P)#iD@!=#K3PL0?Yg^!Q9J[[!#i:s&q|A!:}MM+RV/Sm#L1(@;+H<59RFS9l!K#X2&sz'L[n~*#N.S!" +
                    "+#f+mi=5=[F~t%*:W'YG9~C&h=uD4&|R{g(!W<Oh*!`.KS`;`?P,q%7:Y&R4Z>nK2]'-8tN._'Ae3lWLZm}Q?*[" +
                    "h~(`+i#q,,P-%t38PN%*B7h9'E?9Q5??!e&.8>:1,rUNRi=W9)'{Ktt)1UJa#1,oDY#48.sI#Z+j9L#i.c&U@C[" +
                    "G~R#3/F*ed&:d/@.g~a(=~DP(!:P)Q(*@PM%*1nr12XM/k>3>#E-+w<0V90!4!r%mg+;V2h?4Sj6R.#!~.&V_U^" +
                    "g@PO%g66:'*Tg!!=.0P!&cNX]K+Z+TiG0_mL(nKgsW-{9gRE)g.M%"
            )
        }
        return _speedConversion!!
    }

/**
 * The cache starts out null and is filled once by the getter above.
 */
private var _speedConversion: VariableSymbol? = null
