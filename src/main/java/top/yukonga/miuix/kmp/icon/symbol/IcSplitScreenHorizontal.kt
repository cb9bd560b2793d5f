/*
 * Lazily creates and caches the Content-category VariableSymbol named IcSplitScreenHorizontal,
 * passing its encoded data string through unchanged. Access goes through the extension getter,
 * which tests a private nullable field, builds the symbol only while that field is null and
 * returns the cached value afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.IcSplitScreenHorizontal: VariableSymbol
    get() {
        if (_icSplitScreenHorizontal != null) {
            return _icSplitScreenHorizontal!!
        }
        // This branch runs once: the first read finds the field null and stores the new symbol
        // here, and a second read takes the early return at the check above.
        _icSplitScreenHorizontal = VariableSymbol(
            name = "IcSplitScreenHorizontal",
            category = SymbolCategory.Content,
            data = "x3xiz3'hNVvXs<#c3k5IO^{s&Rl`y#)1Rg&#/?Oh(*#P*!#q!!,,y#<I/G}Afs`'CHHm<!<H&!px!!o'N:.#}J)Zefs^V,T'N:5#Gx@!G7.!?GK+bhS6QtbIf6;m/!dd#!MM!!H%'hV!-phh#BrbORp6,,-%H%!!A!/?RgX*rYjr1'c6?kT>Gx@!&*Ug=!)1!!x!&*6!37%~V!+AMUc|d/59E{z99!1##8#!&5o*q80y>[4P2:t#0#KK!!^-%~%!S%Q90!x+H#S9!)^(U9G[*~=!u0#Pm&Ez^U5~^/N(KCS.2~R%iD%!f=jrQ&;scQL0(4:QdNgF'<ZpelaLXcB`uNJ^L/5q|CgwTJ+P_!t^x7#iP/w1qbk)=R6cYZkx!SQ>3hkTo@%j-8rrN~*!A!#8(D7tDs7)Li/`P>v.6(`LNcOXL?EQO%f9jQqDAQY-fxH4h7C'e(+#|h;!o/UgX-=p0<L7;bI#B'o.2&K+!!!!!!`(QQY49b#VD_%jn7[pCFPLb+FZ5%CGo7Vp.=D:VyWW4F>.'~#!!!!!-%_ULP[-Y)SYmuJRo7OS1~{SkrgEIQb+J.GwKtF0t3%P}30i;4=p1<98BsoU4W-QF)uJ7'OEg('P;!j7zAhd,:[*wn]0{3S46UiLxbDYe#,G82{prA;hk(*PS!G^d3)IQ]j/KVgUoIv)XZOx<Th<f1];,!H!Gtc<M&f>YL*,VZ;%k_X~7LoD@b|o%iR035GZZn%Eb(T[QQ2%O!y#N2Y93&`G<Px&'Yll9Mug2pGx55,8j'=U>M7hU&54^^N2?mbQn17?%P-!B4CS48D].26_<;`9(FG-F%-jX~RMpr`Z%P%",
        )
        return _icSplitScreenHorizontal!!
    }

private var _icSplitScreenHorizontal: VariableSymbol? = null
