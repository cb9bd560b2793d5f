/*
 * Supplies the TakePhoto icon as a lazily built VariableSymbol in the Content category: the getter
 * creates the object on first read, stores it in a file-private field, and returns that stored
 * object on later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache for the getter below; null means the symbol has not been built yet, and only this file can
 * assign it.
 */
private var _takePhoto: VariableSymbol? = null

public val MiuixIcons.Symbol.TakePhoto: VariableSymbol
    get() {
        // A mutable top-level var cannot be smart-cast, so the non-null assertion is needed even
        // right after the null check.
        if (_takePhoto != null) return _takePhoto!!
        // The paths string is passed through unchanged; VariableSymbol interprets it, not this
        // getter.
        _takePhoto = VariableSymbol(
            name = "TakePhoto",
            category = SymbolCategory.Content,
            paths = "(P0PH.-Ex@]FN=}1E,#S!;)=O^2ku]*g;?%#6,cJtSp6qPc)xGG:B<1/F,E!q#hW}A8P4&sX,iz,%hk.~v;[{#*_&;q*%K9W[2/tHW#!b-&~7%jr`((EKSq*=)G*{oSg{#jr)#&-k.'*B?F:h*oDg~-!E!wFD)>1K!-+6?TPi*cJd!{'U!aL%~}&=Avn|oDr<#ua+P*yT7Un|o-.[|Q9@!U{=-%~B!@q3Lk_Ugd8c6c5.RXGF@)#0m(Pe5-4jQXGl)1Y/?=~DYW+!!7!9K?E7'mri0'W/~}Pscj^}-MB#i}.iJtV>Fjr1~.AWt6@n<!oBH24;PR!T>#Pe?t'r2wXw@`@;Ei&S!&Z!!;!#cc&0_<]l1pdt!*!>!k0+!d'8q:>Y`Yt8*[`hs1~/!.]!&Z2UEB)CP&U#n1n(P3(!!V-?mrQy3HP4S';Oh-+O[Ti-8jr6~>'<V,(_GShR,wruP4%`!^%,8`g&%z8E);TC1Y%h7{o@hA3l)_XtN4uj7,pSg1!S4p'AHemjW=m::z&^!^%,8wrLSjBjbjW+S2RW3e<F=_Gqg&!2!'K4(DAeyU-GxePS2zr&~C(ZBGkH.>#FZV`1^i7{oI#-BOhq%A!eyhWg9Y%h7.p?kZL7b'Po9vQA(`!1ji7^Mxk`Gy.p(PTx/~'_!Y%i7zd2juDdEk''>GG,8jr&~u%v[iT#Bks1,urLP*!A!{VVZtr=Q42X_m;71?QE-~viD/#*Y3l.D+n~XNq)E,~Z5r^<4{+o={F?)5V@fAE,~@!bKHZ}kNFd52S*jS7k4<Q8&m<N8)pHhu*i:E-g=</.0eS.nJHJ@F-~vFsQ+X~MQr+2H<(5MRgP%vGt;A5Y~M%/8xr&~M*g_xkx=lQ;_f=vD>'z<c>RLRm7P`.u<~41vf=(IcP~+~kRFY&|<dlq,I[=%?5;[)#G<Y9&!j(0#C)44M%c65~i#e6RgQ,ENOn<6C%n5;8=H#IiDP%V[<iB(Y!;d+_nJd']Hjrm!t+HeqmcURPl'(>u008srcQU7=nIWaJRRj7%pSg1!e1B>AHcmYWukcs8&_!Y%h7)pMi98usX*MFf^.8or&~*!j+VR#6cJeS_Gd[l#1S_R.8*s.%*4YQa/2~7!'~*!A!@#",
        )
        return _takePhoto!!
    }
