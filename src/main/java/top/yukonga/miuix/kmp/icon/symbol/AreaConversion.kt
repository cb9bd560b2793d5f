/*
 * Makes the AreaConversion symbol available on MiuixIcons.Symbol, grouped under Content; its
 * getter constructs the VariableSymbol from a name and encoded data string when first read, caches
 * it in a private nullable field, and returns that cached instance afterward.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.AreaConversion: VariableSymbol
    get() {
        if (_areaConversion != null) {
            return _areaConversion!!
        }
        // The name argument matches the property name, and the category places it with the other
        // Content symbols.
        _areaConversion = VariableSymbol(
            name = "AreaConversion",
            category = top.yukonga.miuix.kmp.symbol.SymbolCategory.Content,
            data = "lDK#s6!lyXOkkB;n!YuBlcmg2#!2P0+~;!0N#PGm9%)!l-!!&!eG%~&~c%#PP'5DuaB#T@Xg~~R9?!^+6W:.V!-fiD>4oRR9.#](ZToGHPO%?!jrL&>!Zsl+Jj/'6:^U<!MEj)N+WG)!b)Aj@#;.(P#Pza6!Q9s%BPL()La#1Y#!-%=5U!5%1Y#!h/w3H?a##6!!PLe6Q9I#610#)!4!#,%~!GPy&P9%;[)~(L*s+#2!csL&jrD:8#Wx.R8?O!9#S#iDM&'&phE0/bCS/8?[&q,!VgO%.B<iO+BPc&#!NZs&R9DP9'G[d!f!QJJ!H4kT*I>FS,:pui(6N4kT2I>FB/g+Zjd;_44V2I>F6v3>mB8cGZ*w^E01IsK&S0W/V-z%kQa4um>UCMi:)->iau08%sQ#81AQ(*M?u0.8)s}SKHwVzZdxVRN7Wb.UfN/h5&(>Hu081:5(UL;b+T6Z51]:XpTlzKg]n.b#SFR+=VdlTL9KHZ+wUEx,&KFU8KIn9ZPt-jb;^?%S/WjET,,sHub;e?~S>:_VUY0sDun7_1O=H:DV|WxnDun7b1<>UC}.y*{nqu28FsqpN[C%,hQ9)4/?>@)*)#^5;!)n1zcc()pr2Q6MiBqZQ+u0/%N&08;!/:O#9)KlJJsPH-3wMEp#qM3lTEz?UV3ZZRb55SQ<p6nhE-!wYE+0Fp5iV#m:E-tynEB.z.elXL*y+T_5KGh7|o=i=?nhT)(>0<,8%bOR';K/W-Yx8i*0[1<l<Mqgw!I.W/(*K?e0c6Ug2QA3myWZ{rX#+0?&Ok-=o4YW*ZWtH0C4l&d;E)IW<_]#I0@4eS]@'/i*)ba#I0i<F=(B<:S)Ocy]I0T1l&"
        )
        return _areaConversion!!
    }

/**
 * Once set it keeps its value for the life of the program, since nothing in this file resets it to
 * null.
 */
private var _areaConversion: VariableSymbol? = null
