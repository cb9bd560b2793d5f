/*
 * Exposes IcMultiSplitScreen, a Content-category VariableSymbol, as a cached extension property on
 * MiuixIcons.Symbol. Control runs from the getter to a null check on a private file-level
 * variable. On the first read, the getter constructs the symbol from its name, category and
 * encoded data string and stores it. Every later read returns that stored object, so construction
 * cost is paid once and callers share one instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Single-slot cache for IcMultiSplitScreen. It is null until the getter first builds the symbol,
 * and it is only assigned in that getter.
 */
private var _icMultiSplitScreen: VariableSymbol? = null

/**
 * **IcMultiSplitScreen**
 */
val MiuixIcons.Symbol.IcMultiSplitScreen: VariableSymbol
    get() {
        // The Elvis operator picks between the two paths: a non-null cache is returned directly,
        // while null triggers construction. The also block then records the new symbol and hands
        // back that same instance.
        return _icMultiSplitScreen ?: VariableSymbol(
            name = "IcMultiSplitScreen",
            category = SymbolCategory.Content,
            data = "]u_gS>bbDVKFO^v1UVz=/kz=@Wb4O_]_L.T:xr4PT&E?Yj.*h[R&5tQ9;!H#0!-Ex'B6HWf6Chv9C7=i21LRGh!!Q!%E!!w7.k^bTVb`j]2s2~.%:.=%K+0PPsoJjW:E@;g)x7-E!!;!VV{.4hR#-]SxOR3S<#D('7w*Un%~J!<H8mJ#48`/%)B.8<a/&PHT(b3/972Fpr/2(SVl6rf?}Q;%;[Y!&*2!4qt3}4q,Pbj,nL,@,l,84(&k1?_9|%BP1)48Ct](3m#!(!x-%~h~k(E~B&C.DP5-=[#P_!;[Q9/#s6bj=.oP^%5tjr)~w-jr,#@7ph_;2y_R6tvr)~Z%#P%%a''G:.fEr,wDF=f6og:Q.##P>!8T*!QI0,,,h'`q33U7Db{F:.S%'WF{A=:4&&;;zAlr>%kQ+td(q9o*qmGxr!qmlUdR{K%1c.t6)j{.MxVPokLuS1CP=UlKsDa%)Lp/4,'VKSJ>FJ&PJ't/].O{uib;w(xP,&Q%j73p5id-x)%-XnH]#/14Q#7%t!R&/?mD4&iGWh2%H&[l8MygU&!^Li}(vd4;g4(cYWLFi0j7~oSg1!v.%U@HMb.X,p##i)8Vx'+1TV7^*lr%29D_F=,In[E&g#^%,8jrEPn/L],+nGE%R94)[)Z>J@(ZlnSGf<qG&iW0g#u0,89]J)zme(jB@@8ZZxqP-*2:>UuKjE^.?1ahJ)jb&*;[%~dQ2/;W<[ydqi+7Gp=iR0m:_[(~?Ep(#lq]w,u[4(QLua'PT'j^`5sG>=BHUx4YI1=<N1@[P#r!EEx'`GEEj*6p_:H)w.<(5MRgX~-/oViWmGBRa5|dHh,/B@~%.bB&X,f_B>?HQxKQs6Z:!)`+i#)1Q9g~d/W[N%Z+mid6urcQ06@#U-Gx1Q-*!K;lzAU[!&o=yD'~,!>4!SE5rE.28_=iJ5>#E-~vl[v&lGx'MJAEj*6p_:H)w.<(5MRg8~-/oViW]JA%E6pd[g)(F4R&Ux<i/#&k:>)BJ]&-+wyD,~@!x)&Z_nrEt2C_lgu=Z]G-]x(<=:r[vST5H0Y4_U%P/!U!>oTa;?P;f5|j7k=?bKHZ6wi0y9&YO=p4<oH48TjD1~C&j=fCgXG=1IR]9*4Z^%18(vtgL5I/^+cQ/GJ7!s>~*!A!o:5-)phhS23bD!:&P&=(,8SxuPA*<uC6buu;FA.@KT7;q0h7{oSg|%Q/A,]`<0%66bQ#d-'tq,h6F._._!",
        ).also { _icMultiSplitScreen = it }
    }
