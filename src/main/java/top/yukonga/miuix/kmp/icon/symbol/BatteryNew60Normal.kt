/*
 * Supplies a battery symbol as a read-only extension property on MiuixIcons.Symbol. The first read
 * builds a VariableSymbol and stores it in a file-private variable, and every later read returns
 * that same stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Every read goes through this getter. Only a read that finds the cache empty builds the symbol,
 * and all others take the early return.
 */
public val MiuixIcons.Symbol.BatteryNew60Normal: VariableSymbol
    get() {
        if (_batteryNew60Normal != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level property after
            // a null check, even when that check has just passed.
            return _batteryNew60Normal!!
        }
        _batteryNew60Normal = VariableSymbol(
            name = "BatteryNew60Normal",
            category = SymbolCategory.Content,
            encryptedPathData = "f6^9PC>:r/s/#YBB~@82:=3kz=@WXx.Rp6a9#]db]W4%T4.2)2^@*k&!X]!!3*,iA#M)mW!:prT!~`s_]upRP]!!6D!!v!LXX9r?4su&,#l+g*LBLi>HLJ&PQ2.s%~*!b!{&.!B!33!!ib*ohP1!w(c&+!K?f^4_zP326N/!W~Fb*kWt_UX]!!5D!!s'a'u@1m2PJ'|Nh`F.rmp'Ml#4)PV&:.w~h=+sx+n{7??koycY~Y*Es#/*Q9>+^UK!E^RJOQsGr%VFA|??LJ2Pz!8!0*#Pk#^9M#0HM%::!5p(NJXPN#v+W?!!Z3:.v'}''p7::4rUG'#/Q%)#--nf(!--9h%)#V~(|:%)j75-rY4!r)#PuDj##EWh<'P.m(LXRgq!rY)!~!_4rb:T~3kR*>WGj!f~^<#<a5YMxk)In[%&U'^%,82mZQJ5Z:C)pGt;I7lr&~*!U'u0I72b+&4Dx?[TaJI%G6q_@?EM&i&!B36c[T@!>#FZNCq0h7cp(?%GR@o[=Ij^`5NMZj0Db?&SS'Y%h7{o6~O#l?=U'I'/o+1p1QY&w.=U5MRg6!<%{VQYMjMQ<4D_Hh|%U/E-~viDL~T'q0i7C_I<YEr?KT}/CGh7|oSgV#m:E-ZnG/f/!V7RN)55VZGx#P*!g#u0I74bl&GH:V6Sz(Y%h7{oZ9-/(cXW6IX0)7|oSg1!<)5U/Kh?kW4p4#(),,<(5MRgg!71dh,+]Jt;e6lr&~*!U'HuH72bxRYEt?[Tn9,<h7{ok9d-mV^XYQH0a5Pjlg1!_!,<h7Qjm;(;A/p(MFT0f6rgATJHvbJWL?ZRl7f1ml8MwgI*7~!h)*&e8<)6:Vi'aGIEZ',S!;6,ZP-U5MRg&!s!+,c>RLb?qUDfe]r+|<dlPLwa'P/&ZRh74_niK<}.J'{/GG,8kr&~*!0&_R,8tr?RM<C/D)sG0<-8nr6~*!g#GG,8~a7RB:4yZTC1ZRh7}oSg1!v.KS(=<4?UlU;h[':&R&/?#Ph~z,'/=(O<,iE0U9#!(!i@RFE0K.WRc;kJ0RB?e#e0c6Eip*G)IT*;>Ff0x6Sg,!J!",
            intrinsicWidth = 1995,
        )
        return _batteryNew60Normal!!
    }

/**
 * Its private visibility limits it to this file. It stays null until BatteryNew60Normal is first
 * read, and only the getter above assigns it.
 */
private var _batteryNew60Normal: VariableSymbol? = null
