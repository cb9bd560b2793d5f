/*
 * Gives AuthenticityCheck as a Content-category VariableSymbol that is created on first read and
 * cached in a private top-level field, so repeated reads share one instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.AuthenticityCheck: VariableSymbol
    get() {
        if (_authenticityCheck != null) {
            return _authenticityCheck!!
        }
        // Assigning before returning means the next read takes the early-return path instead of
        // building the symbol again.
        _authenticityCheck = VariableSymbol(
            name = "AuthenticityCheck",
            category = top.yukonga.miuix.kmp.symbol.SymbolCategory.Content,
            data = "'PL&]4?W0**^#Sok';7dlr4b(P/;_VyuBj|j]>yJ^Xm@-1w-*1eg]#5!bQk~'PvEq,^+Ir8T]g~!9*:NNsqy[.)bX9-p=[7![!e&.:T!j6XggPw3jAuaP.)'Pf=^i*@)|V%(KxIQL)T8(#L;[CUsUbjW.b=Qd-#Ft&)B@u)e'bvQ32kX+<UA6]<!%%Xy=P2WA[@;['`G:.=!IjX-km`RPQ;[y'Z'xGSS.@>PfNXgn7,,Q?xK=.Gq](#S!;r'G'6#X:p[+WS[|'jJ*&::txYT|RqPw&O1rjj=yD*#%&4iD0>.*Q{3O!I#m!{Xa<W9gP7*g]J.s%*)Z&p?TJ|Qw=&FS,G_H<`;:4%S,;(iA/c6Ei*6N4fS6!SEi'c@X#j1P.N%G<h[%!s1QbNU~YZsx&%,H<dB/b0R.BJ:6&;E(TE<mDl#G?;;=.fx2&Z@Q9)'{KnE)~VCm]8-W9m!&)7Sa<|:U!V%c;sJ0RM.?;I1B<R9n!R1.kp?.4*TTQYEI~g9UQ].`jbjh=oDx~m!8&2&B<R.u&SJ|!/%v6,ia/H.9#M0l!c&E</hB)4_#Pf);p<i+!vXYj(6_47*8T^Et,sgCSGCR.+#@1>R=5IJnPaBi(7Px/1^84cG#;<3WbjTw=e#?/3p}iD<#PT&XJ8#"
        )
        return _authenticityCheck!!
    }

/**
 * Holds the built symbol; its initial null is what triggers construction on the first read.
 */
private var _authenticityCheck: VariableSymbol? = null
