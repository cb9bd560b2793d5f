/*
 * Supplies the Core-category "ScreenCapture" symbol as an extension on MiuixIcons.Symbol. On the
 * first read the getter turns its packed data into a VariableSymbol and records it in a
 * file-private variable. Every later read returns that cached object instead of creating a new
 * one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts as null and is set once, by the getter below, on the first access to ScreenCapture.
 */
private var _screenCapture: VariableSymbol? = null
val MiuixIcons.Symbol.ScreenCapture: VariableSymbol
    get() {
        // If _screenCapture already holds a value, it is returned directly. Otherwise a new
        // VariableSymbol is built with the name "ScreenCapture", the Core category and the opaque
        // data string, and `also` saves it into the cache.
        return _screenCapture ?: VariableSymbol(
            name = "ScreenCapture",
            category = SymbolCategory.Core,
            data = "Fj1~w2uDH#MVv/#GdcEYD3#V]CFVe<yk9%1Y0m*~H#q,0m1!Heu3-UzAW[0%(BC;!;f[y#IJW[E!F'e,!!M%;[>!5ME[7~>,AbGWf(NjK1VXg:V#dE%-3t)!2w!!Y!g%*!W!8#:.C!8#)r#!R6i#n1CCgU}.Q5!%4tL0E@vUQL&!Fs!!s'Q9c&+5``|Y3/U~]5M4Z.,=;C/Rua>!He&!E%u8[!W'IQb(D#7%s&2W#!s&~5fg[N@<nDCPf&!/+~>!xQwj/?pr(Bua'~U!9Ej4!!O!<L+kf=+~!2Dqjr00=&e[0?mUNRS#2s94CHbQp?O?hkP`I.c~`&_&TKddTg,#>Lwj!!s#>26>*PW~8EkrV`edy*ZNjrQ2c{Rg*!qC<[,~bCcv*!#/:.jBGx%PMcdt(~2!aeS92!EeCA2!1Ps~j1H[/'S)gJEPA5'CmXZG@#[;dx;[K1~9&!h6&BePN+=i;%yVF-~vqD4%1:qTAH9)EVcg[hL*?7k>6M6s(~2!/YMU6Mggv&cJFRx3k.X'MJh[l#j+0<,8jr6%<%>:N%G5^E**+,c>VLua7PT'q0`5.SJjUEf?bRC*q0h7{oSgV#(FE-&w7/x,+:1T/6eyVZIx(P*!PFGG`/ZJ;;,1qg9*7wME,~@!g]%~OTkgg!2!aPdSD.@#VZNx?;m7/pSgd-TVaR@!35FZR2!so0=&!>RE|UT&)P`hf6A?eVn%A;E-~vMEq17sA#2!aPdSD.@#VZ-wDuj7{o^i:MRg:'fx)Q*!PFnE,~aCCGs+_!Y%.+`!^%/83h<(5MRPF-~v4#}-gXt!02@_Q<<?!QX*cQ|t)1g6Z>LQq.q(H8%vJ1=1jQ-1~9S&[9}PB)`UDPC):meSw=m]'0J1j<S>oPS):Wi]>.@b*&,=@m{QX@Z.J#[Ja#H0@4uSI<,]]({9[&z?'W[b`UnPM)D]mXFjRs0+Kpi<!;ymtV}Ycs**=Zb1O>tJBTROQ5e]9&[ksEp+`iA1J0I4AT!sP1h<z<{,KE#&f+>R?5<me!L8/:PTvF@4,Q-;Bs(~r6th%)L4W']GQE7-A.&~h!o()^o22SLiS%__1jU9y..U!;&F.*9m~!5!DHp?uKE/~+qkS[%)C{RgU2+;)*I?T0g*B!.Fx-E&O'xF#@a/:.w~4,DmuPI!eNjrI*lX[g51/Qe&G!YQD&w6IQ=.W[v=`G.#7-;%&RT!uU2j68fE4V|U`+o2iN!"
        ).also { _screenCapture = it }
    }
