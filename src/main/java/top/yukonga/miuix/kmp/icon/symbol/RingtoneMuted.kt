/*
 * Defines the muted ringtone symbol, created once on first access to
 * MiuixIcons.Symbol.RingtoneMuted from an encoded baseData string in the Content category and
 * reused afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds that single instance; it is private, so the getter alone controls when it is filled.
 */
private var _ringtoneMuted: VariableSymbol? = null

/** Muted ringtone symbol. */
public val MiuixIcons.Symbol.RingtoneMuted: VariableSymbol
    get() = _ringtoneMuted ?: VariableSymbol(
        name = "RingtoneMuted",
        category = SymbolCategory.Content,
        baseData = "4mI#4,mg!Gljy=I/mrC~2(#)!;COky^%'W'/@cZX=#Y-p!H#pKzES&uaKhr`TJ>QD#/UZ_M%F_K6Cet;2Dc(6P;?vQ>(IM*oVn;[G#H#CPf%^X:~}#x:~Edd?hL#68@]'~F(;['~JC-E}.pP_gf`jrt~b'P.&&e'u0;TC<BFX4T9CPk%H4~U#!|'Fk+_On'-AmQQ<'}[y,%y&%B,X#V-TJU%^;}3tQ6DA)sRL8@0/+PbwUxfbbA[nx*k1>D&G=';5hC&~,fEi#Jx=PV#*c;#MTnE|'u9VRj1(PD!P#(]A)C[1Qk11?E(gI64`X:wH0W3A&Ym~[a(3R#Hm<#<TbdSp*I)0R*P0i?/'H8mw*o4+Q7P3hn+S1tS}3<#sRou';Z,nSOpC[H:v)3Zttj*|D^~!!t3jr1~:wPiF)FEg%)/CK<(%BEEz'`Jy<&=iJOU;t:.x,p~2&N#uJ)T~Ah!YT^NjrK#=BZ&PE(4&",
    ).also { _ringtoneMuted = it }
