/*
 * Exposes Th11 as a Core VariableSymbol: its getter checks a private cache, builds the symbol from
 * its name, category and encoded paths only when the cache is empty, and returns the cached
 * object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Private backing cache for Th11; null signals that construction has not happened.
 */
private var _th11: VariableSymbol? = null

public val MiuixIcons.Symbol.Th11: VariableSymbol
    get() {
        // The !! is required because a mutable top-level property cannot be smart-cast after the
        // null check.
        if (_th11 != null) return _th11!!
        // Assignment happens before the return so the next read takes the early exit above.
        _th11 = VariableSymbol(
            name = "Th11",
            category = SymbolCategory.Core,
            paths = "VgE&<3#:[1l4N^2kz=#l^Y#YXK#9z5SSjD8TIC!hH0pdV:='A'#P0#Q91#^UoDTSedwk8fF0>+l/*PA]#!qy%~=%iDV~2fks_3h{U;s*^+#P>%iD?%n%2~4SSg?'.D;WPX]g-QV~tR)!Pm&!VTIr[|S[T&^mbQq*D4:.)1%P'%/?U!Z&/bs&Y2h[:.,1&~V#t3Sg/#4B6kA5:]c&_|:..~4+:.1#^BDi>AAKeSryuD.~R/Rgw!_&Nsy'ua&P&!4P#P&!q0#PX-Pm#PE!M!phy'2?hS(!Q!_*{.Abn%Ej_%St>[q9=.,s%~8!1!d!&~&!q0#PX-Pm#PE!M!phy'2?hS(!Q!_*{.Abn%Ej_%StN+k>pKCE4)5ii]w,;V4(QLua'PT'i0`59B?kBH#VWP@!>#E-!w'/x,BEmS/6v)WZHx#P*!{((<#6zU3&;FEE5&/&^%,8jrlgR00c~Xw]X0E60plg1!_!ZR'7<_ni(B?E%&T'^%,8jr6~H)imiTMC`h6-Qx<P*!A!55rY'p5Q32F_-iU#>#E-~vb~i'9Wp/m/R/3.F}dxUR@)owxG_G0h!(!)>Ro%j9g*2m5!#'{e#q6t,sU-_g,id/W.K&|FH4QR|6:Re0`u]P!(CK6Z6{_g6%hbsV,Z=%+73b1<:8k(5U/Kh?EVYj(iV,+Yll5MRg&!}%k:Q,'bzQ%6Bm6~*!A!55VZaudh42V_};71m:E-~viD/#*Y3l.DC)_Xcn!//#_!Y%h7#sZQq6{sH*sG(<.8~r&~*!s@m0#6&EmSBH&VwS@!>#FZ,w!/s+v<N=/6t)GZ,wiD,~L?#<`5:BGk'I^[f&A!@#VZV+V..%21l!3&04-%y3#PN%9Mgg0%_<0<01|rM(fNvrq%&7>:s%aJjT:?ShM%}3>:B)nU7'lDv~#!w,zrw~>'>V=U=?wgy-L{kgd()KYQg(BsR,R[!",
        )
        return _th11!!
    }
