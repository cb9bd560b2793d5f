/*
 * Exposes MiuixIcons.Symbol.Tune as a Core-category VariableSymbol. The getter builds it from a
 * name and an encoded data string only while its file-private field is null. After that, every
 * read returns the instance held in the field.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Tune symbol, created on first access and cached.
 */
public val MiuixIcons.Symbol.Tune: VariableSymbol
    get() {
        // A stored value means construction already happened, so that instance is returned.
        if (_tune != null) {
            return _tune!!
        }
        // Assigning the field here is what makes later calls take the early return above.
        _tune = VariableSymbol(name = "Tune",
            category = SymbolCategory.Core,
            data = "Y9K#**O[i#Y9}(#SzY#lj{QT!;!/E+Nfu31Pkg8,%~;!=|.H%=&!V+7ht3>PyQR5%~S!F0gm^U@.YELXMHk_j)120m#P_4pbY'0!W!]H_4y!9%y4[_4o!G](K!n#a2#P-![b%P3!~!m(1I(#&k%!JV#!VJQ9'!:!E){T-!EO!!9AT9F#jD84;.?!P#33](w%q1^UO!!!a'jb!!A6LH]i2!q#6:Y!v%_B](`UvD#Pj%;[jgm#<,842V)!84oRdkY~?%N21~S!6,eaWW)!(4IQ*IW!?%j=1~C_A[G5Jb'~)![j>kG5W!=%zA5VO*sFt3`XnC#G+~NxG;m7/pSgd-pbaR@!>#F-e`Hu-8jrJQ_@sg&!e-4cYWI8Y%h7.BGk8MRgq%7bzQd(`!HuO2OP4(PL?b:WOFY%e0zA%~#!WCu018}r.%2!K!S!y#rYvEq1_!Y%,88s.%2!K!S!y#rYvEq1w[4(:MKhFS3ZDuj7e6dgJ#R.'WQxfQi)OSk>`@B#g-myx[320p[g!-?QX*I8U%G7b9eS8MTg&S[c1^C(a!b%q2?Sk>5MogI*ou6:*!I8ZF}'M&4(TLrbXZNx#Pd(9EI#2!rMll(B>#F-~vIE32.pSgH.1Qd)}6=%=5_9;&wFt3AR/ZFF^'V!iif0~GW'WGph&!B36c[T@!>#FZOCY%h7[p^iCM)h&!2!mm-%2![pml_Lua;Tex-Q*!A!X]8'A!6cYZ?wiD38`!Hu.8lm4(PLuaKT-wiD38`P4(DAeyU-GxePS2zr&~C(ZBGkH.>#FZV``ti7{oI#<?B:P%=!=n'Wd99%y4YXz<|F24'P|68i['W!=%",
        )
        return _tune!!
    }

/**
 * Nullable so that null can mark a symbol that has not been built yet.
 */
private var _tune: VariableSymbol? = null
