/*
 * Gives access to the Webcam symbol. Reading MiuixIcons.Symbol.Webcam checks the private _webcam
 * field. When that field is still null, it builds a VariableSymbol in the Content category and
 * stores it. It then returns the stored object, so repeated reads share one instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Webcam: VariableSymbol
    get() {
        if (_webcam != null) return _webcam!!
        // Editing any character of the path data changes the value passed to the constructor;
        // splitting it across several literals does not.
        _webcam = VariableSymbol(
            name = "Webcam",
            category = SymbolCategory.Content,
            pathData = "g67%=.v9r/r/(/!);4.8?c3m&FO2]4E~VJW;5&Ovdd_B&2!!s##PS~Ic`" +
            "!)#JCQ9x~p;)-T0b%5jPPA</attF,#PB%iD{!;}<lX#w8fEA)&!d+7hd+LioR%P/!2%H4!!T!pW=~*#" +
            "3%7xt3|D'#9(yLQz(!-M!!;(%MQzWgSP[%,8!!^%#P'#:(%M6{(!5M!!<(yL6{zaT~?#S-!!%+*~`gI" +
            "mN,#PV!)3#PIZ{5Tad6+,KlGx=!flP,!!=!'+!!eGh'}H0m=%b)F_@#<'XmM%},5QP,kr%~&!O)AnQY_" +
            "g7;h0|%c9|3Mh^+2;L043FJUPk/4#s,#iSF41?:%(::](%S&Z<ue<Fpq:?!E@zYRli4,W`[=j12x%R9I)" +
            "smXWo||/n0PvVBPs](|Pl5XHm>S<5;V0[nFZWn;[3%|J4(3R*VWSS?~jZA_uS9J3|U9WVC)^/+9H8mfP" +
            "v3(P3&z%s9|%!j=?sPI'>WJFa/^J5()U5b(Pc5(H.>L1n!e)XXsgV&Yx#PA.aPk#N.i#`(S!]i|AY!K&N" +
            ">NJ;QPC9E)~)4UQ.+/7R&0?sg^({a#P2%<Pi#+*z9R&1?'!z#/8jrj#DMOhh!M.a#E0[xSSkD%~#"
        )
        return _webcam!!
    }

@Suppress("ObjectPropertyName")
private var _webcam: VariableSymbol? = null
