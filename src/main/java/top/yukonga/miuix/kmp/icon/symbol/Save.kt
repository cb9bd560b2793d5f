/*
 * Builds the Core-category "Save" symbol lazily as an extension property on MiuixIcons.Symbol. The
 * built object is kept in a file-private cache, so the encoded data reaches VariableSymbol once
 * and later reads reuse that object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache for the built symbol. It is null until Save is first read, and only the getter below
 * assigns it.
 */
private var _save: VariableSymbol? = null
val MiuixIcons.Symbol.Save: VariableSymbol
    get() {
        // When the cache is null, the elvis branch constructs the symbol and `also` stores it
        // before returning it. The next call then takes the left side and returns the same
        // instance.
        return _save ?: VariableSymbol(
            name = "Save",
            category = SymbolCategory.Core,
            data = "4m|<4*r9s<hjz=M@Ytz=@W65#YSgv[Y!<%^~{'sG6k{,Bs-U/8&!rI!!T2%~]~;MoDf62bPWQH{J|T;%s.Z!&*9!uq!!.,>R;IX0x@up3lhIFm<!PL&!5E#!q'V:/#:VYZObriV,W'0#7#iD|!BV`g>Ph.D#N8V{|l/83~&P9!C!Jo!!3!~Q)1=Mxht8[[uP1*{.#Py'iD:%#QwRlPUnzTi6g9-!:!k6!!>!s4n%MQVsV-wRr9.!Y!k6^UddHP4&u{@<I.gP_2O`jDC%zA1:l-.yhZyN7t?B%BT9e'Q9(q#I0#{.GxCP1'!!X}!!Bpd;,!l0!!D#d'_R*!9!D(g*D~p!J.T@;[y-*_Q9A!]xVR(!f!0Pi)Yp;l:F=/B,AtUEO#_!Y%h7Dj4;/6{44V9I+G)7~oSg1!v.4(0Kh?EVYj(iV,+Yll5MRg&!F'S/Q,'bzQ%6DmF~*!A!55FZ<tL]42U_u;R035E-~viD,~@!(F%-`n~E832bnP;8xhX-A!W/5-&pWh833bZQk(AQU-Gx#P/#OSZ>'I6]B,@tUEO#_!ZRW,+KL((IShR,fuuPO#`!^%,83mcQf41nZTI?RRh7{oSgg44cKT@!nhX-fx#Ps+9pSg1!e1Sgx1J@G-5wfEI~R#7/D0krz#u=L@XZVXRg'~-!x3rR%EPiL1)vVk7Fp96!0!W!l;X4VJ/R68x[9'i9d;=5;[&~I!F8|t53L?]SfB1)rR+&9%y4LXk9b-EKSVVCht94MXSg/!4)W'6F>sd)wdV:c(o.XTWGQ9&!q!#,wkFC;ES)Jc[[r+,Yel/!!,ok+DY?uVHco.+~S.9%y4LXtgF.+Qx**Z=^Z4J[.~)!<wvET%=eM=.=EK^XnkmD+~<!]:[+Fc@]H0^JBQp!W!=%=5l[YTdG>:#Y#lh;}4.H+>_G6:mQ>MVg:'SM1jK+}(oRQ9`!oUIQw.;'3&phh!%&a#"
        ).also { _save = it }
    }
