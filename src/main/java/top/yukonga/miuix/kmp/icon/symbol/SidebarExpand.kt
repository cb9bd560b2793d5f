/*
 * Returns the SidebarExpand icon, a Layout-category VariableSymbol, building it once and then
 * serving it from a file-private cache. Reads follow a fixed order: check the cache, construct and
 * store if it is empty, then return the cached value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The value starts as null and stays null until the SidebarExpand getter is first read.
 */
private var _sidebarExpand: VariableSymbol? = null

public val MiuixIcons.Symbol.SidebarExpand: VariableSymbol
    get() {
        // First read: the field is null, so control falls through to construction. Second and
        // later reads: the field is set, so the cached instance is returned at once.
        if (_sidebarExpand != null) return _sidebarExpand!!
        _sidebarExpand = VariableSymbol(
            name = "SidebarExpand",
            category = SymbolCategory.Layout,
            path = "=.v&D.>y@8p>G2LvA825!,<H+KaNsrW~~hrEO6Z1xi=,n+DPR!n!.J#!7&DX~.Ugb,@WSw_4lg^9UgU9%!S(Q9%!|!O'9QI5FRo+zJ}iCVo%K+f=jr!#LX+!C%6%4#?4)CM>I5z+NRx#T##q*!@}/`<[1PXGCEJ'}y{.1%;#_*j1^U~!T@jrs#MNIj}MmV~XtkXgv-K+b!v-LX_9tFh?[TE{2:m#<#g*N2;[~!zA%~-#0:P#q8gmW'_G2?](](B!@my:oDC5R!#D%~:!!5'P:!%S#PGm9%)!/'!!&!eG%~%P!)yaxP_<RR|4(H;>rKqg6!}%@#U-Gx0Pk!o9t;Q2<sXTpKtrF!2!`!u0,8MxRQ06&c.XrGQ%j7}olg1!_!ZRh7Bjp:f4+nkT4;%jL8|oSg1!<)<(9MEEN+4p_:H)w.k>5MVg6!W#556Z'p,#O1F_yhV#U/FZ~vmDC(Zp3l{?mV'Z*wuDm~f#,<h7|os9n/J]<+6I0u-8kr.~k!kXb9)1g9.%-!t+tgL0<:3V#!sPtV|YrrH0w3kQM0_g[#'>?G@58EbT1K=b'PT'Y%h7{otg1!LS2>?Apb~X<t_.4%_!Y%h7#pG:71jh}+f`]0J7{r&~O#`!^%,8mr%Pn/L]h*]J>RI7:mN~*!A!@#FZxyL]42W_u;x1>#E-#wmDm~T'Y%'7@_~iMCCE*'h#u0,8lr&~R+Lsh'NCdh6-Rx#P/#=)k>5MZg(~x1*ciW]JA%O8}odgr!2h0'bLVc*W_jZRZ3C7=(?MC/X-[xCS~:3hH'=?[K%"
        )
        return _sidebarExpand!!
    }
