/*
 * Declares the Satellite symbol for MiuixIcons.Symbol, filed under the Content category. A read
 * either returns the VariableSymbol already cached in this file or, when none exists yet,
 * constructs it from the encoded baseData, caches it with also, and returns that same object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Example: two reads in a row yield the identical instance, since the second sees this field
 * already set and never calls the constructor.
 */
private var _satellite: VariableSymbol? = null

/** Satellite symbol. */
public val MiuixIcons.Symbol.Satellite: VariableSymbol
    get() = _satellite ?: VariableSymbol(
        name = "Satellite",
        category = SymbolCategory.Content,
        baseData = "]GLj63vxsFH6#5RpBBmV80>YP'M05fK+%(D@WxnDSP'7,70,[eB)A?U)O`N[;7Kld6&=^#=K;Q4F^H.1.7~qb0I!k&I0DLzP)WnQYA/7LKhW'Pt)u#q#a;+=g9E##Pk'V#)!<PRJQ%P,PMhgt#4V%PtG4#U~-%8ui6:V9Pu#c>hh^(X9U>sP(*uUlD~5/?qPd)Xuvg,!*1{9bLI+`XYW=4s&s+Q9w%l%B&q=F:ddd6<~}!E'yDH#T9;!)#h+7G^(26!!*Z;[W#J!;[,#B'+Cj#_Lpbj'tr@S*1J&!!b.~-D0D4S&:.eg-(0hrD%~Bj|;1!:pG`(DcUH'3tvE'Po%0P(6v)x'>m.Pz![uVg~&B,_iM.dEG'h/:F`(C_>:s1b?6*^`kF`(v.{&FODyXZZ+Lh+!G1I1D0>bb#l/{.M+-Pi]`/R[#P&(/K(#t,zr]([Jr#+(dK`/<.ZQ{3aP`R#&nELXtDa;178,1?A?o]0/)wR.3%E.v~n%R.i#:.'~3!4&oDf~1,g(x~,!z2Uv|A1V&(@R:cgVzGUj84F<DPp%}D)#-!%)oRc6f9N%oDE~L+-!{9,!y2&2H/b{OkE:W5T0a|6sn*LbbQz'rU3!n8<m;Q+-/tl#]?lS:3p?n%f(F:1,}auPN+04MXldHPR%97gk{Aag:#TcS[2%E4|S)DdxPRW<p;E6tG`hj*0ViTNQRsg*y3!!B6)Yw=qDZP]1=5T[p*bsuiv?aJk'FJW[F)3sFRM0bE&*D[1Qc/,4cQf;,@US/B5QS,#e@<k=6]8*2WYET,~64;A'bh]+;W{Ff6<[g~Q+.s[!T,CpGhP+K~AQY-AbyT9Mth8-Kj9ju?64<QX<@#a(i9SQt!}.qmF.hEx*zkzQs&)1!;439!t&",
    ).also { _satellite = it }
