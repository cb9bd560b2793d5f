/*
 * Gives access to the MoreConnections symbol in the Content category through an extension getter
 * on MiuixIcons.Symbol that builds its VariableSymbol once and caches it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _moreConnections: VariableSymbol? = null

/**
 * Because the getter returns the cached object, repeated reads yield the identical VariableSymbol
 * rather than equal copies.
 */
public val MiuixIcons.Symbol.MoreConnections: VariableSymbol
    get() {
        if (_moreConnections != null) {
            return _moreConnections!!
        }
        // The long data literal is passed straight to the constructor; this getter never inspects
        // it.
        _moreConnections = VariableSymbol(name = "MoreConnections", category = SymbolCategory.Content, data = "-_,&{:d+!,~X#l!lokT#@(--#PD?Chb~_%04qL!+?W~#ZF;![5*:;!)#5%RPuXtDcSL+3PA#3E7*T@bE>@`XQ931f[@PR%>2]9Q((mD#^We`'oqrSy#!ySQk0?ag-1z!4iI^*0Kx%!es^%F(&N](vD#!z'ksJ#'!dMhhb%T8=%Fcjr=({p689T{3<JA<XCZN@'lK|[T9C&9!z9k1Y?t!hW8?66dd|oLo1w&!}Ndd9^83i%oRd~wG#']~G%fEl1;[i#?_9E&~t1oJ@~5#Y+<i-f.!gL[N543SSg-%LJ4PJ*!EM^G76b[&{?m4aUh+xt02j<Ahg4ObZQ-1z93,HmvPg@J:?(A!=nHWIM9%h7jX.=rW/blT.I9Eo%8m-%rKr9!/rr`hM+0Pph#6Gb'Z>'fu(7!euiW-sg1Yhuf9Q+[?SVnKXP8'.1_.,+XjR>DVTV!Y0wiD[-X?V%q!JsXT_@4i5-TJ9Q8'j6d;93^KP]u]e]K~BPp;N1HM4it!8=?kiI0maUE_G;N1m{<(FJ3hH*<&P<z'#&b9H#RmCSh#f1N1l{4(<HBVIW.p#PA.f?d&]#s:N%Q#B.f~<Bq0L1j<.=VL]mJW.bnQM*1hdS_@yP7ZQxnQ32T_Bj1!4v==O^v3GSm=B.f~@<]Po8&PfS+I7h(~z8VV`U=!cyBYu]8H19kGQQd!p%YQc/h/j1?_AQ)!.LT0o1")
        return _moreConnections!!
    }
