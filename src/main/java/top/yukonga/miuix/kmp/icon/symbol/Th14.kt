/*
 * Gives MiuixIcons.Symbol a Th14 property whose VariableSymbol is created on first access and
 * cached in a private field. The getter checks the cache, builds the symbol only when the cache is
 * empty, and returns the cached object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
public val MiuixIcons.Symbol.Th14: VariableSymbol
    get() {
        if (_th14 != null) {
            return _th14!!
        }
        // The data string is passed to VariableSymbol unchanged, and this getter does no decoding
        // of it.
        _th14 = VariableSymbol(
            name = "Th14",
            category = SymbolCategory.Core,
            data = ".10PI</)U!N^2kqX[1l4~4TIYl=7`y6n4fW9T!Xg`hl*YE0R!4[h<i!!4,!!]'Q9>P.1prZ4wxVX4D2V;!_;&!au#!X'Rg*#^x*T]fxt6+OBUE!!Z'Rg['](=!D)'P]+9fQ1}39P6%+#P.=!w:2!55]NJx,Q31O;e)HBLi#P;['!,';[,#I1OhP2EbzQ&PG['!;)Rg)~<%EbGWaGO;G*<{R95!F3Q9?%<cdSZ``tH*dulg5!'<#P;#Y1oRj6Rg-!*!E~#P&!q0#PX-Pm#PE!M!phy'2?hS(!Q!_*{.Abn%Ej_%St'P[P=#C~0#<H!!>s!!CMw:&!J'Rg(!5_iLJ>eU''=5jr)~W93h#!X&!!d3=5Nsy'ua&P&!4P#P&!zb%P&!4P#P&!t14~w!myA.S!7'u0I74b,SYEt?|T]<ZRh7{oSg;%t)BY]`_Fa5Rjlg1!_!,<h7Sj};+BdEk'8;GG,8jr&~O#<Vh'9F>:n+-p>:k!A!@#VZ!w+/W,/H.=f4p)GZ!wiD,~z(#<`58BF='I^[V!2!`!0<,8eg?Rb@R:{'L?1j,8jr&~/#KS;l#BMhA,MqqD,~@!(F:'sUIQC/|Gb<&4%t%-:tK[R%*7]ig=`96!;%BF`/E.|&aG<V*'<I;GQR<I`t_./e{jX+M/WWMQv9<&K=QYR9!EJ#e9a#I0cmL(_N{sS,%pN:#/}(xRAA/KwS34yib.]B}l?F7QdY'pKlk0a7dgn/jhA,.i{F&6Kmb#<%@#U-Gxb9-*Dss&n6K/6-Hx#P*!U'u0I74bl&GH:VVSz(Y%h7{ok9R0(c=XYQwFa5Rjlg1!_!-j.8BmORPCbEZ'^<_R.8jr&~M*MS:>#B6]A,<tfE,~@!J@GZ;tD]O1W_u;-/J@F-~viD-*;V`'@ArbRYauyP*!A!dK*Qc/R.j#Z9l!0%S[-%t3@P=U7Mkg5&wu;;.8KENU[N.sP%3_r963}JS&T+?!j'P<w:!)o(^~S,V.}ij6W)c&jNNsP%rggRS&0s!S);k:9-Y+|!u&9B/hb/V.~(#;K/O%oUePg6TmdSt@xh=.",
        )
        return _th14!!
    }

/**
 * Starts as null and is assigned by the getter's first call. Nothing else in this file writes it,
 * so later reads share that one instance.
 */
private var _th14: VariableSymbol? = null
