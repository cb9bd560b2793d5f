/*
 * Supplies the half-speed playback symbol through MiuixIcons.Symbol, constructing it once and
 * keeping it in a private nullable variable. The name, Content category, data string and
 * cache-then-return flow match the neighbouring symbol files. Unlike every other symbol in these
 * files, its constructor call also passes viewportWidth = 1900 and offsetX = 90.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.SpeedPlayback0Point5x: VariableSymbol
    get() {
        if (_speedPlayback0Point5x == null) {
            // Because the arguments are named, viewportWidth and offsetX can follow data without
            // depending on parameter order. The result is stored before the return, so later reads
            // skip this construction.
            _speedPlayback0Point5x = VariableSymbol(
                name = "SpeedPlayback0Point5x",
                category = SymbolCategory.Content,
                data = "Wg5&N+=~8G&uWle<r/KVe<<IQV5)Gs5Q7!Y?Q}mypDc!m%ChK1*_DiNO>4%PC?yPe~k%=9||MXa#9A@4<[=BB:" +
                    "(!9?A9@}Hxa9G#D4G*/?t!>.)BQ9K*mu3PG#6.@}zAt!hW9?j%/x*&.hB#!3!!{#Q9O!C#!3'x!!Q-%~C#}2#P" +
                    "t&jr~~d%{Beq#!s>Z!/%19!!e%Q9c~.%19UMAjUg(#(.#Pb%;[a!/%-9vMua!:6#o]'!2!2:S)2!`!Y1.~@!uV9" +
                    "^A!,8+K{A1~=%V5fa^@iD(~S!.%Q90!m')!<PZ!6#jb,ZWtR,dJ8,y8Z.]('se9A)O[X#my,!R&!!J!['e0J!oN%" +
                    "~1wtDF!A_(4N2n!J6!!Z%|7%~I%;[^~d%@8+l#!T4%~Y%?x'I^gy#HqnnO/w,#t+~JIb^};o6!jSJCEA%;4NRW@R" +
                    "gGRA,?tq,TJNR];%4G%1!csx';T'El'aq!t?'CHClK^FJ|T*7F_C6:pqTvK4iF^t3t:m7%pvi(Nkm7PeJc:4%kmZ" +
                    "&P0b)K+qD<i)1]9+&`;v3%Sf]R.v,Hs.%s![p}iV#bKGZ=Ii0'7Wj-UlK}JoU2W#]T,:1k9/*@:{#^+,iT&F&*>Z" +
                    "GDso(g@|tN24V}(KQ]gu)9iL0q1*YTl<Kc@Q/|,[Fp1X?N=A3p)=XKcD]~4n<E;5!o~fQ*!p90<y3(:X'KC{Jd&H" +
                    "4]So=wmYWRTain1.74Sz'`9hh*1'E!!?.W[NR0?!hD;PH@Bink]!2L*t_rDC:,)0#'E>POXXg;[GJ}H!!W'AQ1#2" +
                    "P=!x:Ug=5ej,<w-x%t!]43h?UTM8,](?%(PY~E{Z%s7t!I#B.&~j%;93||oI.`(EjH#X46:(#i*HTU/)'4!iP@/S" +
                    "M2j:8Q'.R.#;[=P+p.js7;'R&,#QE>~c(>[e6tG~ik6!htSzAug#,:l}HLJ=s2'oLmL6Sj6+h)#g(uPJCX]Y-2%0" +
                    "<Y!`j*P[bXG1I<H`+@,5%BRU!J.ihW2ZyxZo/mr=o#Pn5d!C%c:678ka?wD|EX*QClt[NE!",
                viewportWidth = 1900,
                offsetX = 90
            )
        }
        // This non-null assertion satisfies the compiler, which cannot smart-cast a mutable
        // file-level property, even though a value is guaranteed by this point.
        return _speedPlayback0Point5x!!
    }

/**
 * Holds the built half-speed symbol; it starts null and only the getter above writes it.
 */
private var _speedPlayback0Point5x: VariableSymbol? = null
