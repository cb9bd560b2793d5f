/*
 * Lazily creates the BatteryNew50Normal VariableSymbol in the Content category and caches it in a
 * private top-level variable. After the cache is filled, every read of the property returns that
 * cached object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null means the symbol has not been built yet. The getter below is the only writer.
 */
private var _batteryNew50Normal: VariableSymbol? = null

val MiuixIcons.Symbol.BatteryNew50Normal: VariableSymbol
    get() {
        // Skips construction when a previous read already filled the cache.
        if (_batteryNew50Normal != null) {
            return _batteryNew50Normal!!
        }
        // Builds the symbol from its name, category, encoded data string and number, then stores
        // it so this step is not repeated.
        _batteryNew50Normal = VariableSymbol(
            "BatteryNew50Normal",
            SymbolCategory.Content,
            "f6^9PC>:r/s/#YBB~@82:=3kz=@WXx.Rp6a9#]db]W4%T4.2)2^@*k&!X]!!3*,iA#M)mW!:prT!~`s_]upRP]!!6D!!v!LXX9r?4su&,#l+g*LBLi>HLJ&PQ2.s%~*!b!{&.!B!33!!ib*ohP1!w(c&+!K?f^4_zP326N/!W~Fb*kWt_UX]!!5D!!s'a'u@1m2PJ'|Nh`F.rmp'Ml#4)PV&:.w~h=+sx+n{7??koycY~Y*Es#/*Q9>+^UK!E^RJOQsGr%VFA|??LJ2Pz!8!0*#Pk#^9M#0HM%::!5p(NJXPN#v+W?!!Z3:.v'}''p7::4rUG'#/Q%)#--nf(!--9h%)#V~(|:%)j75-2F2!b)#P0Pj#pGuP<'.4m(LXRgq!rY-!~!p1-n:T41=jE=oRa!f~^<#<a5YMxk)In[%&U'^%,82mZQJ5Z:C)pGt;I7lr&~*!U'u0I72b+&4Dx?[TaJI%G6q_@?EM&i&!B36c[T@!>#FZNCq0h7cp(?%GR@o[=Ij^`5NMZj0Db?&SS'Y%h7{o6~O#l?=U'I'/o+1p1QY&w.=U5MRg6!<%{VQYMjMQ<4D_Hh|%U/E-~viDL~T'q0i7C_I<YEr?KT}/CGh7|oSgV#m:E-ZnG/f/!V7RN)55VZGx#P*!g#u0I74bl&GH:V6Sz(Y%h7{oZ9-/(cXW6IX0)7|oSg1!v.5U/Kd?kW4pc:i)f1<(5MRgH~71dhh*nGt;I7nr&~*!U'HuH72bxRYEt?[Tn9,<h7{ok9d-mV^XYQH0a5Pjlg1!_!,<h7Qjm;(;A/p(MFT0f6rgATJHvbJWL?ZRl7f1ml8MwgI*7~!h)*&e8<)6:Vi'aGIEZ',S!;6,ZP-U5MRg&!s!+,c>RLb?qUDfe]r+|<dlPLwa'P/&ZRh74_niK<}.J'{/GG,8kr&~*!0&_R,8tr?RM<C/D)sG0<-8nr6~*!g#GG,8~a7RB:4yZTC1ZRh7}oSg1!v.KS(=<4?UlU;h[':&R&/?#Ph~z,'/=(O<,iE0U9#!(!z=RFE0K.g%c;S?0R6!r!J&J>5?|Q,;&F#)ABjjN>FJ&P6",
            1995
        )
        // The value was just assigned, but `!!` is still needed because a mutable var cannot be
        // smart-cast.
        return _batteryNew50Normal!!
    }
