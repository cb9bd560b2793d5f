/*
 * Exposes the MiniDrama symbol as an extension property on MiuixIcons.Symbol, building its
 * VariableSymbol on first read and caching it in a file-private variable so later reads return
 * that same instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null until the getter's first call; only the getter below assigns it.
 */
private var _miniDrama: VariableSymbol? = null

public val MiuixIcons.Symbol.MiniDrama: VariableSymbol
    get() {
        if (_miniDrama != null) {
            return _miniDrama!!
        }
        _miniDrama = VariableSymbol(name = "MiniDrama", category = SymbolCategory.Core, data = "e6s<H<XFN0KFa2/>lK7O&*Ugl+qd}Po=_J/RW+`+%~0#Q9B#oRoDTSedwk8fF0_+m/*P][#!MY%~=%:.V~}hC/D4,vU;s*^+#P=%iDb%n%2~4SSg?'eBVc0XKjZ:V~tR)!}H%!R<xh]NNsx'QJ=~)!C!l3!!G'H]M%g6H#_(`U4Pv1TySFnyXgN%o6q<|:?E=%cNJsl#{%e;s1]J>Rc/ur]~uNoF!)p%k>pKCE4)5ii]w,;V4(QLua'Pf#i0`59B?kBH#V7P@!>#E-#w'/x,BEmS/6v)WZGx#P*!{((<#6zU!&;FEE5&z(^%,8jr*Ql6`!.%{,v~R&/?#P#&P53ts,*E;SK>PJ|Qy=6F].%&4;u8~x)T=8m#?/F{]ij6a.D&w=:F}.nD<!2%c.4(0Kh?EVYj(iV,+Yll5MRg&!}%k:Q,'bzQ%6DmF~*!A!55VZbudh42V_};71m:E-~viD/#*Y3lSE_4_Xcn+//#_!Y%h7p6vis8F4%S(-e#e0c67:i/cPi'K5RF)13?*Q21::~(zR(#4,{(z#C.x!bjz:f[-(gNgs)*][v%`;NJVP6")
        return _miniDrama!!
    }
