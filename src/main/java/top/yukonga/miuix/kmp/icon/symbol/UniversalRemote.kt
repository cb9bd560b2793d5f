/*
 * Defines UniversalRemote as a Content-category symbol reached through an extension getter on
 * MiuixIcons.Symbol. The first read creates the VariableSymbol from its name, category and encoded
 * path, then stores it. Each later read returns the stored object without rebuilding.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.UniversalRemote: VariableSymbol
    get() {
        // A non-null cache returns early here. The constructor call below therefore runs only
        // while the field is still null.
        if (_universalRemote != null) return _universalRemote!!
        _universalRemote = VariableSymbol(name = "UniversalRemote", category = SymbolCategory.Content, pathData = "*PJ#=.kg-%!/!Y#S{F!5#YWkuqXuagc!S&HL!!m%Rge~R&PL(emra9j#t3K!+K|aCPS&LL%~l%;[c!T&DLHe[u4~t!UnfgC%p60#`iTLH#c6sg2FMK9Q{'](%PP%^U2g+12P4uq,%~?!R]YJ8T=.o7{oSg^~Wph6%~[![Aar&*A.>L*_c/z'sg-%ESF~-%:.@P9E,B/hX-0m?!dd:?c!a(HmYbk.7!>Rt,Z2!'@Md!](Q9`9m%bCIQD59E9Ej6|!M%S+2pM+5~H#rY&![!p+(&7:l!?Bd;!()/Q)+W@]c/E..~r%1bd!h!``i]#/L~7!4PI#G[i#P1OkCAlbpUJMcs<9-kv;z!sbUUy100.2*BJjfBFm.P86pK<TA&4TH0))4Su%)!]Px't31)p]i]H074#SLC.]X*:WK[%~#!W9%~Z93/-+udph`.rX.=h;&#y#a/:.I#E.1TVEa4%VtN9%w-zd0<.8lrI#)BC!%!I)+KuSH.S/5-mdS;o8Gx}[)e6&[:O<Dij1Kxi#9~jE!/~(ORJ6tUN(9_~98!H3QnwSL!{@[_/zQvw@+_M;DMe.*~1U[n@X7Z!hN%d9X#t,tKG^c+Nj]:),xU8DxK<.11F:&*'P?h7RaVp[X'4Gk6%/d){RGh^%{:V.u&Z+'=|D);)-Ap~%")
        return _universalRemote!!
    }

private var _universalRemote: VariableSymbol? = null
