/*
 * Supplies the Th1 core symbol as an extension property on MiuixIcons.Symbol. The getter builds
 * its VariableSymbol on the first read and keeps it in a file-private variable, so later reads
 * reuse that same object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Th1: VariableSymbol
    get() {
        // A non-null value means the symbol was built earlier; the variable is private to this
        // file and is never set back to null.
        if (_th1 != null) {
            return _th1!!
        }

        _th1 = VariableSymbol(
            name = "Th1",
            category = SymbolCategory.Core,
            data = "q%E&<3a49@hjz=@WvX:I;#'|ko)1*Pu3aJz#`X>s9'14@4!!>%#P?%:.`g(*IJnXLMk=Y3X<1~A]#!qy%~=%iDV~2fks_3h{U;s*^+#P>%iD?%n%2~4SSg?'.D;WPX]g-QV~tR)!Pm&!VTIr[|S[T&^mbQq*D4:.)1%P'%/?U!Z&/bs&Y2h[:.,1&~V#t3Sg/#4B6kA5:]c&_|:..~4+:.1#^BDi>AAKeSryuD.~R/RgG#>*xht,iD*~&!4P#P&!q0#PX-Pm#PF!M!phy'2?hS(!Q!_*{.Abn%4m_%StN+k>pKCE4)5ii]w,;V4(QLua'PT'i0`59B?kBH#VWP@!>#E-!w'/x,BEmS/6v)WZHx#P*!{((<#6zU3&;FEE5&/&^%,8jrlgR00c~Xw]X0E60plg1!_!ZR'7<_ni(B?E%&T'^%,8jr6~H)imiTMC`h6-Qx<P*!A!55rY'p5Q32F_-iU#>#E-~vM%Q2%)b<H<L:c,PqFs~'r.>k7:ag9#*-e0,8lDW~p*}md)uNi0%6^j~ig~^<RRa57Sxk)Ir[E&U'^%,8jrEP71dhh*]Jt;I7lr&~*!U'u0I74bl&GH:VVSz(Y%h7{ok9R0(c=XYQwFa5Rjlg1!_!-j.8BmORPCbEZ'^<_R.8jr&~M*MS:>#B6]A,<tfE,~@!J@GZ;tD]O1W_u;-/J@F-~viD-*;V`'@ArbRYauyP*!A!z)*Q`/k.&~g6wg0%Y[^%,8*s<(5M/hF!d@//U-0bTi33VJ:QT@l[~(.Si#"
        )

        // Non-null here, because it was assigned just above.
        return _th1!!
    }

private var _th1: VariableSymbol? = null
