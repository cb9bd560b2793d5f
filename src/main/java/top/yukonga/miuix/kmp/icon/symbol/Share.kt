/*
 * Defines the Share symbol of the Core category as a cached extension property on
 * MiuixIcons.Symbol. The getter checks a file-private field and builds a VariableSymbol from a
 * name, category and embedded blob only when that field is empty. It stores the result so later
 * reads reuse it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * No variant argument is passed, so the constructor's default applies.
 */
public val MiuixIcons.Symbol.Share: VariableSymbol
    get() {
        val current = _share
        if (current != null) return current
        return VariableSymbol(
            name = "Share",
            category = SymbolCategory.Core,
            blobB64 = "Cj'XG<hjQ^2kz=!>x=97#Y),@<-*]gV!prhhw,pb?%p6!t0m!!e,%~N%iD=Pq%oD53m9[Y8UQb5Sg1,4%~9!Q!H<*!@!}##0Ap^%5M;[+~2(0ywZ3Pb%].IjTg=!g/Q96(GzMU/w[G_.Pj0:=!k3Q9=!Q:f%iPymWZ+P@P.!X!P<!!x(}#~(5~3t^(NJs90!@!h!_R*!G!%%U-gxE%[;&!5Ex's4Q]Kc)ad<iG0hB!L'Q9N%^U>!p8Ugb,uk'`G5ngF%0#Q[>!^U,!BNq,ur=(FJQ9d&0*(]t3<s5!j69Ey'1!VVYT)([KP,R{c9_4Y7fn>59EI1aX5=X2f[f!z3=1;;#!<_#PCMdh&!>!oDF&CIWG08>EbT4KUb1RF1Y%i7%p0h=,QKNUj@pt94WX:j|?QK}+mKC[d!v%tty:j.'~P##]nUaNjES,ju9Q>'2:=U7MG[;#G8ltt,g[0TNE]('PO'wFU39B`kCH|U<Qi+,<i7'pW:q6I/X*LF}08:D.>(CF:F|.dd!!%P%!_P}+~kEEc(Lb0TAAkVsY_u8P4%2:=U7MW[?(hX6Re/Js](tRqD)~4!p18h>,35G-9%4iG)#N5naG|~v(4R:mkT^QjEm*M4<SR0Fc`/srP#08TJB#o;hhjkGxUQz&x98#}.b9O/A'4tq12hmSE:tKA]M+Wg[3eBP?+P}g;#,40#_(8PzQ_2kFE0h(UPl!8Zjur=U]?-QvO?JS8OUItEsM:mdS:@@Xk#&&r9ku2jPC5hE&W'~%w::.G~.*f~1jz3*ynU<TiD9~9DI5_[W{OStExG/i;/L6^e%op_.<q7YpY#o]Y1fNhsj*;P5%N>1b<Qt@6_>;T1`=u!L77?{M-KZW6w/ti)m19)yTFJ<ToxvQi)-Y^9!@FyhP;B@iK1hjdSS24]u&G[z~8*`@dt4,/eC;t1k4E-9w}0m7J'dlTLAKv0,8kr,",
        )
            .also { _share = it }
    }

/**
 * Visible only in this file, and null means the getter has not yet run.
 */
private var _share: VariableSymbol? = null
