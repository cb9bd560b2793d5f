/*
 * Exposes the ConvertFile symbol as a lazily built, cached VariableSymbol in the Core category.
 * The getter checks the private field first and constructs the symbol from its name, category and
 * encoded data only when that field is empty. It then returns the field, so all callers share one
 * instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Private to this file, so only this getter can set it; nothing here resets it to null.
 */
private var _convertFile: VariableSymbol? = null

public val MiuixIcons.Symbol.ConvertFile: VariableSymbol
    get() {
        // Returning early on a hit avoids constructing a second VariableSymbol.
        if (_convertFile != null) return _convertFile!!
        _convertFile = VariableSymbol(
            name = "ConvertFile",
            category = SymbolCategory.Core,
            encodedData = "KJ/!f(]Xa#]1l4~4EFx=yk!G!5QlDT!,,.7lX-;[%~*!lNH](~2!?%_2MQNsg/-sA#Z&%%^5n%>!~5ZGe!!)W{o:a(P:@,2F,!@,>cH.`%{N+td(q9o*:o^UB!~5qmy'{o#P&!DM#P&!?%Q9]~;MoDf64b@WQHd?|T<%k.Z!H#1!Tq!!.,zQ;IX07@up3lhIJm<!+K&!XL#!8'&:0-Ih:1PzMHm1Tx_!T!*1e9J%.s#P+!W!`/4,D!JZ%~4!@V%P4!&#m(1IX#cw'!YQ8#.s#P+!W!`/4,D!JZ%~4!@V%P4!&#m(1IX#cw'!r5QY11g%uF!Kx:b],~C&9!s.%!*!7'F{!!9!QQ&!4!(#~UUJ##J_)!so-fu3BjXGZPh:+_qr(*N!K/)~0!I+b!j1](j'IQjr*~4P4#&!E,#P,8+4b#J0247*#w~Ei)r{c>ZL2@3]u/sE*)s!N&k>5Mt9s/s]+.Uc^^K7{rb#S0L@WZXukgQ+1)?RC.i4&*;[u#K*3!7!1)3tjrO*nB{)VZ6mGSEIdGF6-H4l4KGbFS'>Dui7Aj':G.Yh2)2IJF+1T9#!(!q(bQa/[xoR!I#P[#;B0<.8yrK&T>_JaRt]AE!(f_elUL^U&P(!;!&k:MbhP%J8Hu-14EzjM>'nE-)w+G2+_!m#s&iD!!0+g_>U8M-bEV5P,PB)BE,Vsi@Lc[2h9Uk![5Hu-14EzjL>:yE-!w1E?4ZBdju!FShh>8NiA2q#>v4?|<d>VLFJ&P(!;!&k:MIh/(?IY%,++!C!H#NCGG28As.~R+u.i'+B]][.f(5P+!E!]@[[>{-Qu2L_m;Y+?QE-&w%E9&LS2>BA]V^XnkuD+~ax:R@(Q9!!#!3!!;}.{(%PP#DVL(sK(]n+0p_:>'2:<(7MZg[#8;]0[4d.|&TE<4hP<!.#}XxhBsg);&Uis*B@&Z&w!GW,V!p!!!!!;[E%#G_:4,Dmd!o%Q9!!C&}khG!5RpO'D0!!!!!!+I'GC5#]S&G.E~!!%!n=cF}:#Y!>}Al~YjH0Z4oU@c~EB5L[&~42&B~ibGt9&!0!XPM%h(}Pg*_`(u>5N.!&#;:s{#NTUE)~*bDPx&x+-i+!F!?tt&}9k&;A!",
        )
        return _convertFile!!
    }
