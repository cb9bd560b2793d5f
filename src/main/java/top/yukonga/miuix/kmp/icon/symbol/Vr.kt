/*
 * Exposes the Vr symbol on MiuixIcons.Symbol in the Content category. The first read builds its
 * VariableSymbol from the name and encoded data and caches it in a private field. Later reads
 * return the cached object directly.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null until the first read; it is then reused by every later read.
 */
private var cachedVr: VariableSymbol? = null

public val MiuixIcons.Symbol.Vr: VariableSymbol
    get() {
        // A non-local return from let hands back the cached symbol without rebuilding it.
        cachedVr?.let { return it }
        // Executed only on an empty cache; also stores the result and yields it unchanged.
        return VariableSymbol(
            name = "Vr",
            category = SymbolCategory.Content,
            data = "YGRTF<g<r/M0ZjO54!h91&X'`h06(c@`LI+GE6y%0!2g#!N&MfjDpGc6fhb,pC^0J7@~A[?c#!=%/?r[s&cnu,sg0m%P1!N%x3X4'ck&PH0#`p!!,,M%dJt;}Agsx'MJn9=!ZN&!&*#P3mPm}H7G%6Nhb'2K9)?~yM&!!|#!I+40#d`(pof=@.4Ejul;J<Rg)!*!DmnU_Q=.-7RgR9^~B&iSn+?!`'`/RgVk{:(FvpQ9A[^!dckr!)DM.:g!:?%~o%VJYQe/_.z#58Ns7'/?&:`/`9_%OCH]2,UmfUTS!bQRWXRgO+4s:Qd&6Fb)<?0#3,cgf~f!i/%E&~x,Rs~(zR+;R2,sy#c/Q9s&`Gxhw3t9#S#;3/|4EeAD+62?Hha][`vE:'6B,#(6>P,aoD>;##++vdL,h'@%OlW~}+oD1=NKe+H)mrcmn%54w:k~,#l+!E8#`(b9eP(*_.t&iGd;m1aJ>RO2g.~(idr9.*p~Z&v?&VeV~rk:`'5vK;0!`_2>{8Wn&Z%Z(0K1U<`:K)c4m(FCc.z'QJ<P{'K?ORo62:3&/1=~M%`GV:P+ygR&T2#0X-'sQQs1>V2&@<M=>H+b}Q9/a4(P|NdGn)1ceX8av92&H<1Q)*&V!SD<4P%!-",
        ).also { cachedVr = it }
    }
