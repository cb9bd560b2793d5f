/*
 * Backs the HapticIntensity extension property with a nullable file-level field. The first read
 * constructs a VariableSymbol from its name, the Content category and an encoded data string, then
 * stores it. Every read after that returns the stored object without rebuilding it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _hapticIntensity: VariableSymbol? = null

/**
 * This is a custom get with no backing field, since Kotlin extension properties cannot hold state.
 * The cache lives in the private top-level variable instead.
 */
val MiuixIcons.Symbol.HapticIntensity: VariableSymbol
    get() {
        _hapticIntensity?.let { return it }
        val symbol = VariableSymbol(
            name = "HapticIntensity",
            category = SymbolCategory.Content,
            data = "lDK<]@JVqXt/.=9WuV@Wu+N[##o7c:=(._r9:,E?~X5lF6%~T!~hHhWG{R6-hj.R&*jrv&N+Ohy')70<}AU[`%O!|!nU={IE:'t(^~XT!bZ:zT`ui:,*4sA,1w;.-~6;Qv~;}AZgL#H.''88c.H77P!!&!|D{g3,NsME!!j!1Ijd6Mf@5?z![!19>1kgQ7Lmn|-8e`1~5&b-{bvahg,Pb+cVEWSG(0B'q<bgb(t~bZ8,Y1R!i<!!(#RgN#T<zj73bbCSor@P9&7%^~k!%+;K+_NmEQKDsXTjT%wo0RGMI~%!.!r-!![Fn7'~!!>'gs{.h(>P^+|hVZGx#P/#!=5nvR6PJ#X+Whb)vR?hK0TV4ViQ0HE/|<4(PLvUyZ]9FQb.C7F=b(@.x'1Ey<M>5)=(8MRgV!|?8yJW2b{:q+J_Li+1~3JQX+vQ;;%B*<w*U/E-~v?[/#-]s>H7k({#b(LP33A~n%g0#HR&/?v+nU;F|h.2&&Q<#BF.T&@?hhU&K!i#)1R9~P(/ym>U/B]#&0k6tg@'-/sV)W9E/+tu4ir1`bRV+W!/z-|60h,!J!}]X'J!7;^4%!`g()}<&=J5|EF-%wiD/#oMB>dB.#l.3iU^+*fm`'jBL#U-orF:H)T4<(5M.Pf&;I8uI7Vx#!x,9E|&PaX@mWx<x>Z~f?pDNqA<LK{.A-=%N%dhV~fg!RiAiBH=(#`UNT9OiayL+q|I{.[1DPc&+t{!`W.!>P-'J6sgSg`P5BX]R%0E]HZN%s5(VLuaJx0m@#^4*!>Q>4_{0hS7;nXWB8Y%h7{odgH.R]A,Uc(uf6'so~p#C7k>5MO[5&-S<i?.MbyTpK[[e)suQQH)`!^%,8kg<(5M!"
        )
        _hapticIntensity = symbol
        return symbol
    }
