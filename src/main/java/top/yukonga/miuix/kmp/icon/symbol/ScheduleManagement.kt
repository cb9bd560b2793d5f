/*
 * Declares the Content-category "ScheduleManagement" symbol. Its getter creates a VariableSymbol
 * from the encoded data on first use and caches it in a private variable, so the object is built
 * only once.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache slot that only the getter in this file reads and writes. It starts as null.
 */
private var _scheduleManagement: VariableSymbol? = null
val MiuixIcons.Symbol.ScheduleManagement: VariableSymbol
    get() {
        // The name argument matches the property name. The Content category places this symbol in
        // the same group as Schedule and ScreenCasting. `also` fills the cache before the new
        // object is returned.
        return _scheduleManagement ?: VariableSymbol(
            name = "ScheduleManagement",
            category = SymbolCategory.Content,
            data = "C<X%pD!S&V'/#;qX#l!G!5UgQ#X6&NcVNXggb%/?L!j1V9MPE(*NcVwa7!hW%!*N'W=[9~B#ua7!g*-Vph]bD*BPLwjDY!xh[9[~E%AA!!G%#PHA>('Ws(7!0<-1=!R_<Hy3~8[|iD`!^%eD#P9{3~`!%~RgY&`<TP](Z+Oh{83mBPj%vAtSpR0!8u#!ZJ3tL+3PN%#PA!2FUg;!y#..rz#P*P>'(P#iA)6NYbDMx!*.T@jr8-*_Q9+#/?NUc@iDT!T@;[y-*_Rg2!]xgR(!C'#P(!yuQ9(!D'Q9V9GE#!3!9!xh&!.!h+%~18IE#!+#iD#!Y9iD#!3!L{@<(!B'Q9(!ex#P(!E'nna#RiT)A!@#G*g9^%,85sT+Kl3AqiH#y3L8@CcD~fKb'PI8q0N1qM4(PLCb+Z(%H37LZpJ?(#R#e/eJ^%,8yDt&9MRgv&wuJ&#G}4/XHfQ%&/~2JF,~Z5q0N17H4(PL}mS3ej=(]LlE!,KmbKTVOF,<k7Epml>M-h&3J8EH/DIs4(ZLL@XZSx1Q018sN%<fW/Z-p9`R78*sTS>M+hJ'EWGGq1Is4(hL1zZZux-Q+0[p'kK5yVGZ9Wq0k7{p>n_LXc'a>IiPv2Ipih1!qM>k`->#E-0wQ11?)h8W@tU~GP;*FFU-GxePU2:sI#2!OSU=n6V]*'kJYQ/#}<DoU7>#FZg]Wti7{o*jy_8*F`xC}`rJ%qE>Q.=h&!I.phi*p9^%,8GPrA)|,6layCGw:L>VX'*;z)XZ`x,<n7?phk@FUhz*yNHu18w[6UXL[b`X9w.Fv2qMel[EcyHZ1w@0n7@pRjfGnh>+yNHu183V5(]L^b4Yex2Rb.=)=(eGW/W-`x6R38@s8'a9!"
        ).also { _scheduleManagement = it }
    }
