/*
 * Provides the normal, non-charging battery symbol as an extension property on MiuixIcons.Symbol.
 * The symbol is constructed once, on first access, and kept in a private top-level variable that
 * later reads return directly.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The getter is the only entry point. It fills the cache on the first call and returns from the
 * cache on every later call.
 */
public val MiuixIcons.Symbol.BatteryNew70Normal: VariableSymbol
    get() {
        if (_batteryNew70Normal != null) {
            // A cache hit ends the getter here. The !! covers the missing smart cast on a mutable
            // top-level property.
            return _batteryNew70Normal!!
        }
        _batteryNew70Normal = VariableSymbol(
            name = "BatteryNew70Normal",
            category = SymbolCategory.Content,
            encryptedPathData = "f6^9PC>:r/s/#YBB~@82:=3kz=@WXx.Rp6a9#]db]W4%T4.2)2^@*k&!X]!!3*,iA#M)mW!:prT!~`s_]upRP]!!6D!!v!LXX9r?4su&,#l+g*LBLi>HLJ&PQ2.s%~*!b!{&.!B!33!!ib*ohP1!w(c&+!K?f^4_zP326N/!W~Fb*kWt_UX]!!5D!!s'a'u@1m2PJ'|Nh`F.rmp'Ml#4)PV&:.w~h=+sx+n{7??koycY~Y*Es#/*Q9>+^UK!E^RJOQsGr%VFA|??LJ2Pz!8!0*#Pk#^9M#0HM%::!5p(NJXPN#v+W?!!Z3:.v'}''p7::4rUG'#/Q%)#--nf(!--9h%)#V~(|:%)j75-7':!r)#P0Pj#nG)Q<'.41)^URgq!^UsD}#OCcFP+#ET(2Y/?%%n%,<)7D_cj=FSEJ'8;GG,8jr5Pn/L]m+pU[;%6Bm6~*!A!55VZau[hE/fMb<J5bhb,XqB_<:Os*)2!DellK5>#E-~vksj7|oImMO/5.[Q'<G*7?_fig;2yJT5;;Gh7{oSgV#o:U-Lx`hf/4V4SJ5X]U-Ix,P*!g#GG,8~a7RB:I)[TC1ZRh7}oSg1!M&dlPL+bKTdQH0a.wjc>RL{a7P@!U/E-#wd[6,l.xRe4oVVZHx(P*!A!z)VZaudh42V_};n/m:E-~viDL~7;+G12Jp2>/Kwa'P@!m:E-=tP]T2FbGR-/55U-Gx#PO#t[h'%BOhQ,tr4P*!A!55VZ`u[ha.ESQ<J5:#F-!wiD/#oM2>SEC)_Xbnw./#_!Y%h7}ox:K5I/^+cQ]0@5lgg%[EH@/XG_ZRj7Cpl>>Mqg5&H_X#o*2:>UfN&Ft,8pYQ[-gmHT!;D]Q,au,P*!A!z)FZ!w1Es+G&`kA:mVGZ&wuDL~@!U/E-#wd[6,j.xRe4oVVZHx(P*!A!W/U-IxLP7,q.ITL<L]V-Lx4Pk!A!z)VZHxwgr+D&cjH5J]E-#wqD,~@!m:r).WUEY-W.RQ9,Q)&*;[%~h~z,'/=(O<,iE0U9#!(!i@RFE0K.hRb;kJPRp(e#e0c6lgp*G).U);>Ff0x6Sg,!J!",
            intrinsicWidth = 1995,
        )
        return _batteryNew70Normal!!
    }

/**
 * This is file-private storage for the built symbol. It is null before the first read and non-null
 * after it.
 */
private var _batteryNew70Normal: VariableSymbol? = null
