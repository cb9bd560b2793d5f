/*
 * Defines PadMyDevice as a lazily built symbol on MiuixIcons.Symbol, with a file-private nullable
 * var acting as the cache. When the getter sees null, it creates a VariableSymbol from the name,
 * the Content category and a data string, and saves it. From then on it returns the saved object
 * without rebuilding.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
private var cachedPadMyDevice: VariableSymbol? = null

/**
 * The receiver is not read; it only scopes the property name.
 */
public val MiuixIcons.Symbol.PadMyDevice: VariableSymbol
    get() {
        if (cachedPadMyDevice != null) return cachedPadMyDevice!!
        cachedPadMyDevice = VariableSymbol(
            name = "PadMyDevice",
            category = SymbolCategory.Content,
            data = "mrT&C.a4M0y/l49@XF!5uY[g9R:%:sr+Ppm@66iVcY&I)!Tq!!/9#PI%=EV!QqO/Z@UVF%g4(,y#J%#P,&0m0!rYjDyT^Gs.o1Oj0#>'S'#P6#%~B!He{A7GX4.c2Yi<;RE69p1~)e#!<,#!|1j5p?Lx@#U7!KrRX+V&dCLXQ!dCtRrh(6YK0U:8o_dCddy!dCoR(:A.}si'H8P]p?Gx'~'%GxVPN./hr,QM@#r?Mx%!j&iD`g7#]:>+q,R!;+gk9%S3K+Z!S3%Y8'^U:!7'WG0#K+^U?P'7vdm;(;~!4)MFe0I73m%P1!u.yT%IY~#SKCAE5&y(U%G70m-P-/sVRYudW;b5~d,;|%:#%-3tvr')wj_kd;]VBYLq>.,~?!i:v-Px(#:3%h?RH.D#v-7{Vg*!I8e063#hqTTL8m'PA!|)gZ*wksu25ee;d-B#gZmyC[,~n9x;r26eJ>9Mlr(~2!Ls.%;MRg&!B36c;T@!>#FZNCY%h7{o^iCM%h&!2!Jxb#16[KSYyUJRk7kuR92!a!KGN8ydu;2=z?lTp@KGN8XuR9Z+q:g-Rqy]i6xgF%S095v-6{Rg4%x[x'MJUER,xrGh>'b!f%m8Dj%if4#cuV:Ij^)7JjR91!i?%UxFQb)W<mj~X~1!^!VRG7eg>%+BF:{';B(<H70m%PO)H@2Y&b7;|4vds91!]!;Ge5Tppk@F(FH-tnu028@sjTBM[h_+tnGG)6=Vd>/",
        )
        return cachedPadMyDevice!!
    }
