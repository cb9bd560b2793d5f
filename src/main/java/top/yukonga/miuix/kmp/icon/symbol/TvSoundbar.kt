/*
 * Exposes MiuixIcons.Symbol.TvSoundbar, a Content-category VariableSymbol. The getter reads its
 * file-private field, returns the value when one is there, and otherwise constructs the symbol
 * from its name and an encoded data string, stores it, and returns the stored value. The name
 * passed in matches the property name.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * TvSoundbar symbol, created on first access and cached.
 */
public val MiuixIcons.Symbol.TvSoundbar: VariableSymbol
    get() {
        // When the field is already set, no new VariableSymbol is created and the earlier one is
        // reused.
        if (_tvSoundbar != null) {
            return _tvSoundbar!!
        }
        // Only reached while the field is null; the long data string goes to the constructor
        // unchanged.
        _tvSoundbar = VariableSymbol(name = "TvSoundbar",
            category = SymbolCategory.Content,
            data = "[G_g26=h&k{kh1l4VYs<&5G@g<N^e<9h3?^h.#]JlT0oY^^,UB{F!!q'Rgu#^U>!%6UgA,Yc-af/p(DQv!Z'xO0,K~FR)!7'#P)!pU;[c6@[p!!!d'B_#!!#.*I7~U|TfuaPP%v!/'LX'!/'0?WxNRzKFso%d.''Dq,!/'p?qrAQ06:VrRH.N&dC*_Ap^UQ!L(K+3mAj2FM^hI+cq'`4UgTq!!nO%~!'#JR&}9xh+1;)p%wYD]=~lDC[.#@!G!H#!!I'!!!5jMSg`*Gx&P#ljr*~x*jrB5WP%Pr'!!@]*_pDBPK%ksf)Vpuic-f?91lK<[[#6{(:N.ZPW*p`cFE0.~prDC;[1!<H%)*Q+BZ.O%Y+Z&iDGxG!(DcU2#t8H@[TD?>6K+3#CC#72?&P/!Kb=P?fkr2~;%a#0,0mGGf=M%DP^<#<a5*H;>rKugV!2!`!_RG7+bORNCEE`(tu}i98=/~Xod+tZZLxyP}-vj=U>Mfb'PT'q0)7E_?kFH8V&Sf#Y%h7{oc9n/bhW*7I]0I7mr&~*!{(0<I75bt&,It[5&0&^%,8'H>kg4yVJZRq4]r+)He;,//5E-~viDK0|VjIH#w,!S@%SGX~d5prjH_'^n0#KnT)'WX]085s&~R+&s&~*!bCGGR+_!Y%h7{d4(PLfbfV3)8if0^+1<G<FP?%]#i#)1Q94!}'&V^%A.,]b)RX5~%!&(jbcVfUs:B/;1ihQ#r!J&J>1?@R,;L]#)ABjjJ>FJ/%w3]Py'0P8#='H47'Q9Rg#!O#kg-%mrcQg4*cjWrGRRj7}oSg1!M&Sl@HObYWcn?t@;r<&lr;<ob`I8.jh79pr<H5KnIZfx#Pu%Ub,((IWhR,guuPu%`!^%,89msQ/61n{T8BQ%i7{oSg*(35'Zcn`tc5]jEiO)>#E-FPgR01T4=(LJ9EZ'/b`h,*;)<(5MRgjZJ'{r[-vJQ#H'FFv-B{(Po7q{m>qN)tIZ?wCGo7ZpmlCMnhH-@w_R38Js=(DMrhjZX*u0e62bmSGH:V6Sz(Y%h7Mp6=q6I/x*EC2st&eGj9&!SJ0#F)'KK+#pF:x,l?>U@MRg+#^<FRQ2_mh'qKcg&!}%P4(W[gCh3%h!iuw:-bj#51i4x'FJ!",
        )
        // Returned from the field rather than from a local, so the first call and later calls
        // yield the same reference.
        return _tvSoundbar!!
    }

/**
 * File-private storage that backs the getter; nothing else in this file writes it.
 */
private var _tvSoundbar: VariableSymbol? = null
