/*
 * Provides the PadDevice symbol under MiuixIcons.Symbol and builds it only when it is first read.
 * The getter tests a file-private cache. When the cache is null, it builds a VariableSymbol with
 * the Content category and a data string and stores it. It returns the cached value on this read
 * and each later one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts as null; only the getter below assigns it.
 */
@Suppress("UnusedReceiverParameter")
private var cachedPadDevice: VariableSymbol? = null

public val MiuixIcons.Symbol.PadDevice: VariableSymbol
    get() {
        if (cachedPadDevice != null) return cachedPadDevice!!
        cachedPadDevice = VariableSymbol(
            name = "PadDevice",
            category = SymbolCategory.Content,
            data = "Ug4&C.uX[1l49@XF}F!5v#B2jQ-%@]83js~S>3O+X#:%!!Q#WG)!sg)1%%}A.V<+ICN.;!=5&!o2#!Q'mP(#<s^+sC6^P+8'F:.#GxP#2F)!cg`/ht%C)HSodBo(;!X4&!g2{AUg##q%V~t&jg0#U&]4r)Q96!&*IQ.PY#JF8]<'/4e(VZt3##=5~D{&dXM=e40VK[.8krE&WGTgG'j[[+s=kFL+?.&P6!73>2Rz.!g%*!f-%~&!4P#P&!=!#y_U0!J8#P0!*y%P0!]:m#@Bf%A5Y~9jy:D.'~+!Y':_8:ex1T&NA)WS~(z%V:K+l9T0gy=X(Lz^t9N+Tg3!s?vU3Rqm4YO{EQN*)=}(oRt3HPO?5j|4/v|ltRl9'!4!!/~UNQJso+O{o:o*!/}(oRQ9Y~T0Qn-XQM5jt9K+Tg3!m1G?jPkm`X(zS/j)3,u(.Rt3FVux}TsK(y?UQ<?t@]Q+)is78qMq1d356V_5Mji7Dj4;/6pbkT#>;Gh7{oSg|%U/&-cn5^'6Kmb#<%@#U-Gxb9-*DstSH5K/6-Ix#P*!U'GGI74bl&GH:VVSz(Y%h7jrsQd-oV-XlGp;)75pSg1!Cec>/Kb?{WjnC/C(f_4(PLuaVSn9p;r2pj:>pK%h&!2!Ub=UpKAE.+6p_:d(x[<(5MuaEV.!!!!!K+jr3&DMphX-7E<(5MRg(%oLgcYZex!",
        )
        return cachedPadDevice!!
    }
