/*
 * Makes Th17 available under MiuixIcons.Symbol as a VariableSymbol that is created once and then
 * reused. The getter returns the cached object if the private field is set. Otherwise it
 * constructs the symbol with Core category and encoded data, stores it, and returns it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The receiver serves only to namespace the property, so the getter ignores it and the warning is
 * suppressed.
 */
@Suppress("UnusedReceiverParameter")
public val MiuixIcons.Symbol.Th17: VariableSymbol
    get() {
        if (_th17 != null) {
            return _th17!!
        }
        _th17 = VariableSymbol(
            name = "Th17",
            category = SymbolCategory.Core,
            data = "VgE&<3#:[1l4N^2kz=#l^YTIQK#9z5SSjD8TIC!hH0pdV:='A'#P0#Q91#^UoDTSedwk8fF0>+l/*PA]#!qy%~=%iDV~2fks_3h{U;s*^+#P>%iD?%n%2~4SSg?'.D;WPX]g-QV~tR)!Pm&!VTIr[|S[T&^mbQq*D4:.)1%P'%/?U!Z&/bs&Y2h[:.,1&~V#t3Sg/#4B6kA5:]c&_|:..~4+:.1#^BDi>AAKeSryuD.~R/Rg]!_&Nsy'ua&P&!4P#P&!q0#PX-Pm#PE!M!phy'2?hS(!Q!_*{.Abn%Ej_%StUgo9s,K~#P;!;!{g8{^(H!B);[%~(!38|[&~%(;[&~38;[g~J!?~AQ&!&*Q9B#?9S!./2cRYRj`;b5^j-i|%>#E-~vF.()Tp>k,6l)'Z!wiD,~/&,<)7F_Gk+Ir[%&U'^%,8jrEPn/dhm+pU6R%6Bm6~*!A!55FZ<tzEu2S_fi,/35E-~viDO#;VaT?AZVRYau0P*!A!W/U-sr`hp1j[OR71*FU-Gx#P/#KS;l#BMhA,MqqD,~@!(F:'sUIQC/|Gb<&4%t%-:tK[R%*7]ig=`96!;%BF`/E.|&aG<V*'<I;GP%=B>R-1p+b<M<q:g-['8GV2.Ku(cI>m:#z,!t)1U9:Q{YqP]'(:wk:Fh?cgn/jhA,.i{F&6Kmb#<%@#U-Gxb9-*Dss&n6K/6-Hx#P*!U'u0I74bl&GH:VVSz(Y%h7{ok9R0(c=XYQwFa5Rjlg1!_!-j.8BmORPCbEZ'^<_R.8jr&~M*MS:>#B6]A,<tfE,~@!J@GZ;tD]O1W_u;-/J@F-~viD-*;V`'@ArbRYauyP*!A!dK*Qc/R.j#Z9l!0%S[-%t3@P=U7Mkg5&wu;;.8KENU[N.sP%3_r963}JTSqDB.V->MmPE)QETSNJ(PN+QMM%I#=)=(BMkge)PXo:B57EePrD+/f)KJ#",
        )
        // Reads the field that was just assigned. Because a mutable top-level property cannot be
        // smart-cast, !! is required to return the non-null type.
        return _th17!!
    }

private var _th17: VariableSymbol? = null
