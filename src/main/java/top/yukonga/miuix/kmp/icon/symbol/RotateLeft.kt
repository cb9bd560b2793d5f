/*
 * Provides the RotateLeft symbol in the Core category as an extension property on
 * MiuixIcons.Symbol. Construction waits until the property is first read, so code that never
 * touches it never builds its VariableSymbol. After that read, the getter serves the cached
 * object. No baseWidth argument is passed, so the value the constructor supplies applies.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * This caches the built symbol; without storing it here, each read would construct a new
 * VariableSymbol.
 */
private var _rotateLeft: VariableSymbol? = null

/** RotateLeft symbol. */
public val MiuixIcons.Symbol.RotateLeft: VariableSymbol
    get() = _rotateLeft ?: VariableSymbol(
        name = "RotateLeft",
        category = SymbolCategory.Core,
        baseData = "OXt<8?a4N^2kz=@Wl4b4tEDFQz'w.PW!`uo:w,wP@R88'tqm!!q,%~)%!!`9C<3msY<mV&B4[j2j0#dx>!Ns(!>J!!Z'_:U7,6eYDLb^A]#!_6%~/'jrZ!?TXg*7&,bBzK0:>P+~&!=f!!?0LH!dm(5SQMMQC('7K+Dq#Pn!Dq3!K#!;X]?(Q<''GJt3H!FJjr_P'/.cCVp9D#IDWGUg;&](&P?-Yv6-|uDl<:;b>QZ!/=!!<+:J](2!S!mHg*X,h'mqU51zvaa91#.cVS4%{.q!!!&!Qj18n!!;M>zaAPF5jr+*_9hg>#XmA)iDH#q,Rg}A3tig?%-%Hi]~K%5^5*FEZF!!c'Rgh6Hs&~1!5mr#{88@.X-S#<O8F{dgs!Q&(mvMqJ0UAW|/|-b_c>wM6mWPA!-tE-Pq-^y36br#;%r)rYjrZgc(cmSS~3ssq,Xu^9/#d1tlULn??XZqT]M*F7'??OIxhP_<x;V3a{wkKJE[X~;%<#5-rr)Q/1NP?Rm/g:rYjr)~V!a&<@MXI[}#E6/pR9<%75gZS<SG19K{0he-J@cYHT,u)7Zj{jMOgy0URt00}&w!7SW,s_BV9MS!am>[|~V(MO0y9ZVxb9d(DsG'88G/Q,pr)~f&S'+;9'vdYQ,KkJ[T<P2RD/-v*>&I{D|#6;]0?5MJ&~2%[[=%f/AEx'IJ]P{'y(l;u3}gG'lK*s#)2S9jo8BmeSyKw.o#2)qT.KzU,Q)E}i&6TP_U1W:sQ%r#r1q?qU8RLAQ5zZvgvj8@B_y:'&:L{_]@|s-0<Y#lFAyVGZ+w1ET%B7p'vFD4NXNjj~;#y(M%e6&B3SD<B:C);_#i?.p[^UrR_.@(Qm!Sc(5).%w*Jc7Z@{fQj0/_4i6,tUYT:m4P6,1vK;!(N4)T+;9%B6+p,;;8,Fh-dN9Et&)B!",
    ).also { _rotateLeft = it }
