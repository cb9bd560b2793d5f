/*
 * Provides the Moments symbol, in the Layout category, as an extension property whose getter
 * creates one VariableSymbol on demand and keeps it in a file-private variable for reuse.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _moments: VariableSymbol? = null

public val MiuixIcons.Symbol.Moments: VariableSymbol
    get() {
        if (_moments != null) {
            return _moments!!
        }
        // The name argument repeats the property's name, and the data string is handed to
        // VariableSymbol unchanged; nothing in this file reads or checks it.
        _moments = VariableSymbol(name = "Moments", category = SymbolCategory.Layout, data = "OX5S&/uX[1mb0GI6K4IP('JgLiN2pt/EeM(p-DtU;![;&!t|!!X'Wh*#xxNXCS*%1+C'}P0##P!#oR)!<it35%PEVPL+oDkg;!w:&!||!!['}P*#S~0'Ohf);T1%k.W!Dq9!'x8TbgN%n'pW/%FJZQWn@.c'j6_:RH2?YQ.!A[!3H%ggt&t%b95#[W(#iDLP!d1m6PK+uDM%Mp*PR&;!R.`Bm'nEnK3my#N2qDc%zAhhb/J.i#F%bb&*YE/?u37~;&M0lx}Ts9.F')87/''=O?TS!BRgf!S#7/&*0Py#h=3~RQy8j)2,AmIQG)b?f=g=+EC&Z@?[G~x%x!CS184]#0?M,;^9E/!Ywk+Gq2dX|9h&]FY1BcP],*#K:&C:WKRY;m8PX'+S}ig6LPs&}A8Pk#wd#i5,Y?9Q8f;/a.Z1_=u*WxIQ@.+h=56m4!q#f1J><'+)c&U@:.O%r6Ohf!_9phBMk]x0vN50~,pVjY)rGx*Po''3zGQ{@kOH1WeY(lCGn7Np9<A3UKV*~HR.p%T9!!#!r%j9f!!-dt#6Om0'&G55YZ/B,#*#W9!!)#f6ei_;B4*TCf@0#5{j`kC3Dc6^D5JEY%^,YY]i<msRw9{RY:YjhkxK>]z*PT?/:.;P%%33FJ_%[N+t}.d(^PZ&'/A)rR6:j*igYQQ+`!")
        return _moments!!
    }
