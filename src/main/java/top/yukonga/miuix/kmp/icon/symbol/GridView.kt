/*
 * Exposes a VariableSymbol named GridView as an extension property on MiuixIcons.Symbol and builds
 * it lazily. The getter checks a file-private cache field first. Only while that field is still
 * null does it construct a VariableSymbol from a fixed name, the Core category and an encoded data
 * string, then store and return it. Every later read returns that same instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache for the built symbol. Null means the getter has not yet stored one, and nothing in this
 * file sets it back to null once it has been filled.
 */
private var _gridView: VariableSymbol? = null

val MiuixIcons.Symbol.GridView: VariableSymbol
    get() {
        // The return inside let leaves the whole getter, not just the lambda, so a cached value
        // skips construction entirely.
        _gridView?.let { return it }
        val symbol = VariableSymbol(
            name = "GridView",
            category = SymbolCategory.Core,
            data = "qDhgI<D:t)(Zq]gV3nhCs<d45X}m<YY=~GM0`V!NlVpjs2z]d4]3~mrX80P5#yXu:?&PH)sJ^UY+qP<(PXSg-!R'Rg7%!5_Rh=]]I*`u>:5!@!d'5-@<S9-*NPL(5*_s0,ua'~V!ua4PN#(4i#48PP<(.1Sg&!Y![+ko8{}PG)PV|QG.qPt3Q9#!(!0(QzcV)pu<'5kuMi<!c'Rg<!h_~=5Yw@BY.W*s0~J!g#u0_N}[k*|J0*,/P@>5ua)!rzUgh9,!o/gs:.54a#V-|3'P8!&,#PL'!G<(QX8<q1>mZQG!^!H,G7^U(P71z~L(5*_s0,ua'~V!ua4PN#(4i#48PP<(.1Sg&!Y![+ko8{}PG)PV|QG.qPt3Q9#!(!0(QzcV)pu<'5kuMi<!c'Rg<!h_~=5Yw@BY.W*s0~J!g#u0_N}[k*|J0*,/P@>5ua)!F{_|[9,!o/gs:.54a#V-|3'P8!&,#PL'!G<(QX8<q1>mZQG!^!H,G7^U(P71z~L(5*_s0,ua'~V!ua4PN#(4i#48PP<(.1Sg&!Y![+ko8{}PG)PV|QG.qPt3Q9#!(!0(QzcV)pu<'5kuMi<!c'Rg<!h_~=5Yw@BY.W*s0~J!g#u0_N}[k*|J0*,/P@>5ua)!rzUgh9,!o/gs:.54a#V-|3'P8!&,#PL'!G<(QX8<q1>mZQG!^!H,G7^U(P71z~L(5*_s0,ua'~V!ua4PN#(4i#48PP<(.1Sg&!Y![+ko8{}PG)PV|QG.qPt3Q9#!(!0(QzcV)pu<'5kuMi<!c'Rg<!h_~=5Yw@BY.W*s0~J!g#u0_N}[k*|J0*,/P@>5ua)!!!Z+o:r,BmFRJ7|rI#W#@#U-Gx(PC(MS;lF<]:b,(wiD,~@!>#FZ'wZsE/^_u;-/4cE-~viDm~o9#<`5h+,lJJig&!2!`!Hu,8fgg%ZE/KwS#7ZRh7{oSg;%KnbY&i7t|4wd0h1!_!,<i7xdBj>FgPf&[5GG,8jr&~O#'KyT7Fh!X'KJgg&!2!`!_R-8gg3&.It[5&p90<,8jr&~J!J8m0#6U.P'gI1b'P@!>#E-~v9Ei)',!>/6t)GZ'wiD,~/&Y%)7<_~i`GJP|#A!@#U-Gx@Pi)o{*>';|EF-)wyD,~@!35FZJq3/a.lX5i)(>#E-~v5E-*]~h;a.c_k>8MXg&!2!w.=UIJg.#)@mv~l#A!@#U-GxTP-*s.YTp6S/V-Ox,P*!A!z)VZ`u;hV,qX=iX+>#E-~viD,~l2CGD6pX4l1K;b}Q@!>#E-!w{.H)Cs*&Q0.cU-Gx#P*!3-GGe6Z[ATjIEbQRz(Y%h7{olg>,B@^XkN!GD6&pSg1!k?4(gIX4pXzryP_',,<(5MRgg!#-~Em+5P>Re6tr&~*!A!phU-trYQ(6LmY#I.W/U-Gx#PJ!J8m0#6U.P'gI1b'P@!>#E-~v9Ei)',!>/6t)GZ'wiD,~/&Y%)7<_~i`GJP|#A!@#U-Gx@Pi)o{*>';|EF-)wyD,~@!35FZJq3/a.lX5i)(>#E-~v5E-*]~h;a.c_k>8MXg&!2!w.=UIJg.#)@mv~l#A!@#VZQ59^(7l6mgb+?^D3kNLtu13@EXSe=n;Zh./&27ZH/B&i-/x)XWV2QE]x^!^&3K,(%I[[p%g94i;.>m(#{'5?ZQM5u]f0p6ah7,,V9Q;.LPh*>mIQC.z~c&GCW[0%Y.%vzA]xiRc>TL;b*S&j+<ae'nqN?^g3rN]tu1x45X)dsJoQZ'i0T3p6ah9,}m~U#BI~TPy3*:Z'UMrjW@Y[`%T5U^H7]9f!r*`)^X%i//,*[_okRE&yC)TcCt:-Opf=nDO~5iE.3n++aUA[[#T5-^*1_91#<,wVa]jDMPr*3nLX[gx!f&[CA^63,E;&'B&y:TG?2R:4!SPhy%`7%n]NU[a%C8[tk1'42Qm*sJi#;'7/;._91#:,S)~WdtrvbAc7dAVeRy}W4^J2MD~u:<p4ucO/5td[}'pJKSM>K?PRs6J:N%3?}P[4PmpRf9m#q2ZXh:Y+zK?`vKe/00i7(p@h?)jSC-o&b<euh:H.~!7*i]|[|'&Eq#C)`9c&`NFs|'nJ0T.KZJiP/0;`fCO{lj+@fWga&L<GW8<=km@KKz+b]Q}/P0c)UXMeVJ!Ra5j^z4gGp:`->yRVaNo.v&]9DP+*Rsb)B[^~O%x6TiH7[9FP}*dWva2Pn#U1]Hlo9fjhT/hCo^>35@T+AhQ)RX-v+'cA==[A<f:#}*5^N2nDmx7%%2WW`/ZuK!P%w6<i;.'bt!I#G<N:5,zxRVh]w.A()HSlxMlUMQIB+'1E:&(=;"
        )
        // Storing before returning is what makes the next read hit the cache. Without it every
        // access would build a fresh VariableSymbol, and callers comparing by reference would see
        // different objects.
        _gridView = symbol
        return symbol
    }
