/*
 * Builds the BatteryNew30Normal VariableSymbol on first read of the extension property and keeps
 * it in a file-private variable, so reads after it is stored reuse that instance instead of
 * building another.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds the symbol once it is built and stays null until then. Being private to this file, it can
 * only be assigned by the getter below.
 */
private var _batteryNew30Normal: VariableSymbol? = null

val MiuixIcons.Symbol.BatteryNew30Normal: VariableSymbol
    get() {
        // Once the symbol is stored, this branch returns it and skips construction.
        if (_batteryNew30Normal != null) {
            // The `!!` is needed because Kotlin cannot smart-cast a mutable top-level var after
            // the null check.
            return _batteryNew30Normal!!
        }
        // The first argument repeats the property name. The encoded text and the final number go
        // to VariableSymbol exactly as written here.
        _batteryNew30Normal = VariableSymbol(
            "BatteryNew30Normal",
            SymbolCategory.Content,
            "f6^9PC>:r/s/#YBB~@82:=3kz=@WXx.Rp6a9#]db]W4%T4.2)2^@*k&!X]!!3*,iA#M)mW!:prT!~`s_]upRP]!!6D!!v!LXX9r?4su&,#l+g*LBLi>HLJ&PQ2.s%~*!b!{&.!B!33!!ib*ohP1!w(c&+!K?f^4_zP326N/!W~Fb*kWt_UX]!!5D!!s'a'u@1m2PJ'|Nh`F.rmp'Ml#4)PV&:.w~h=+sx+n{7??koycY~Y*Es#/*Q9>+^UK!E^RJOQsGr%VFA|??LJ2Pz!8!0*#Pk#^9M#0HM%::!5p(NJXPN#v+W?!!Z3:.v'j@S+8:<4&Vm(;:Q%*#5-Rg(!5-zh_.!)!)#;E)X:5-#P(!b)#P.PY#ZCfE<'/4T(1Yuaq!hWg(~Qp=`tq+W<'?iWGxN!H#U/&-cnCt^4<b7R-/55U-GxY9H)gmG'I<@]Q,bu,P*!A!55VZau[hE/fMb<J5bhb,XqB_<:Os*)2!DellK5>#E-~vksj7|oImMO/5.[Q'<G*7?_fig;2yJT5;;Gh7{oSgV#o:U-Lx`hf/4V4SJ5X]U-Ix,P*!g#GG,8~a7RB:I)[TC1ZRh7}oSg1!M&dlPL+bKTdQH0a.wjc>RL{a7P@!U/E-#wd[6,l.xRe4oVVZHx(P*!A!z)FZ;tL]42U_u;-/x)E-~viDO#;V`'@ArbRYau(P*!A!o:U-bu`hT2EbOR71W/U-Gx#Pp#+Y;l#B6]A,<tyD,~@!35VZ`u[ha.ESQ<J5:#F-!wiD/#oM2>SEC)_Xbnw./#_!Y%h7}ox:K5I/^+cQ]0@5lgg%[EH@/XG_ZRj7Cpl>>Mqg5&H_X#o*2:>UfN&Ft,8pYQ[-gmHT!;D]Q,au,P*!A!z)FZ!w1Es+G&`kA:mVGZ&wuDL~@!U/E-#wd[6,j.xRe4oVVZHx(P*!A!W/U-IxLP7,q.ITL<L]V-Lx4Pk!A!z)VZHxwgr+D&cjH5J]E-#wqD,~@!m:&*SXmPY-X.ZQz,F:&*;[%~7~9,I)>UN<(i%0g6Sg,!tXzj'=:4/UET#]w&s+J&J>FJ+Q+4';A/+Sbjh=JP%!-!K!",
            1995
        )
        return _batteryNew30Normal!!
    }
