/*
 * Supplies the Th18 symbol as an extension property on MiuixIcons.Symbol with lazy, cached
 * construction. The getter first looks in a private nullable field. Only when the field is empty
 * does it build a VariableSymbol from the name, the Core category and encoded data, and it stores
 * that object so later reads reuse it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
public val MiuixIcons.Symbol.Th18: VariableSymbol
    get() {
        // When the field already holds the symbol, this branch returns it and skips building a new
        // VariableSymbol.
        if (_th18 != null) {
            return _th18!!
        }
        // The constructor receives the data string verbatim, and no parsing of it happens in this
        // file.
        _th18 = VariableSymbol(
            name = "Th18",
            category = SymbolCategory.Core,
            data = "RX0PI<j[.%dU2kz=[1l49@!53ugVgVe<r/-v+D>[;!lDBsu&>4XhP+?E^E!!Y'%~?%:.`g(*IJnXLMk=Y3X<1~A]#!qy%~=%iDV~2fks_3h{U;s*^+#P>%iD?%n%2~4SSg?'.D;WPX]g-QV~tR)!Pm&!VTIr[|S[T&^mbQq*D4:.)1%P'%/?U!Z&/bs&Y2h[:.,1&~V#t3Sg/#4B6kA5:]c&_|:..~4+:.1#^BDi>AAKeSryuD.~R/Rg]!_&Nsy'ua&P&!4P#P&!q0#PX-Pm#PE!M!phy'2?hS(!Q!_*{.Abn%Ej_%St3m%h{,mr+~8!!=[A[2:.g*PxJ&c6FJsDAj7%i4H#oD1~I!bhx00;:.y4U<%+vM/?&j>c%(#0I-|S,!C!phI0I!a#33H!<#v-V1;&(D,2%-;!p!SSwD(#K+Xu)%e0)1Tl3Dt3VZaudhE/ESQ<p6Q/F-#wiD,~T'i0`59B?kBH#VWP@!>#E-!w'/x,BEmS/6v)WZHx#P*!{((<#6zU3&;FEE5&/&^%,8jrlgR00c~Xw]X0E60plg1!_!ZR'7<_ni(B?E%&T'^%,8jr6~H)imiTMC`h6-Qx<P*!A!55rY'p5Q32F_-iU#>#E-~vE%m1I~BFd/h.%(1KzUQRy(ht?/Yg]P%(j)rY;.>~w&|G3&T7^KRY@t{s''ykvEG)Lb%U|MPmrRV.h;z4XXs9W&/?8T2m4P='AE,(&PC!KQK5vE1,9m0#c/:.UiWLya|T+s-Q.!*H(Tj6Js=Ut3b!8<EO8cg-myX]8:](|QkNJs(~16|x'P1&,<)7F_b<>FSEk''>GG,8jr&~O#v[h'%BOhQ,bu,P*!A!55VZaudh42V_};71m:E-~viD/#*Y3l.DC)_Xcn!//#_!Y%h7#sZQq6{sH*sG(<.8~r&~*!s@m0#6&EmSBH&VwS@!>#FZ,w!/s+v<N=/6t)GZ,wiD,~L?#<`5:BGk'I^[f&A!@#VZV+V..%21l!3&04-%y3#PN%9Mgg0%_<0<01|rM(fNvrq%&7>:s%aJjT:?nr7'kDv~^(%bM%f6%Eo%/1'h8'7!2F;.:~UQA/Y+W:U+bh@,U`=E|'R?+Sj1'b9QoR]Pz'PJQ90,FmdS-W;[V&a[rQo*E)b)oD'h8'r%?hC),V1):TEEO+-4~P,",
        )
        return _th18!!
    }

/**
 * Holds the single cached Th18 instance. It stays null until the first read of the property and is
 * written only by the getter.
 */
private var _th18: VariableSymbol? = null
