/*
 * Exposes MiuixIcons.Symbol.Trim, a Core-category VariableSymbol built from an encoded data string
 * the first time the getter finds its file-private field null and served from that field on every
 * later read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Trim symbol, created on first access and cached.
 */
public val MiuixIcons.Symbol.Trim: VariableSymbol
    get() {
        // Once the field holds a value, the getter returns it without building a new symbol.
        if (_trim != null) {
            return _trim!!
        }
        // Runs only on the first access; the result is stored before it is returned.
        _trim = VariableSymbol(name = "Trim",
            category = SymbolCategory.Core,
            data = "Kx)'>.DP/)xk7;!/!)Rj!GEI2wddXg!Gf'!!0!gC_R`!)'48.sfd4(yTFJ#cC%v5RF0#0,CClD!5D%%~)!@kL,JoLXT';;n%^9!GXV1#t0ogm+c6?hCa^x#P(4iPB#P3^Mqmb(/X-%|t-~V!J,jbqc)!-5rYi`X!D%K'2~4b@.o6]~&~(~TJ-%w,@!<#Ta)s3''7ddDl)gYK(~6)GxwY?P&~(~TJttv,@!<#ua)s3''7ddDlNhYK&!=[14=U6?%j{&/pRgl1b3BFb/XPZ.{Rll9*>PF~s,p3<H.8GGS2`P4(PLt3h!jr!;U-Hx#Pd(9EI#2!rMll(B>#F-~vIE32.pSg*(4cU^_N{E3+P7ymSSY)0,#pIQS2l!-Ei(G:4(PL9bkW]xaP*!p9zQb(`!Hui7GBelSLuaQR>_XP*!p9_RS2aP<(5MqgX*+wiD()YB?kd->#E-W`dt-8jr9#d@KhP%A!eyGWg9Y%h7rJK&)6&s6*anq]93&)rT2D7K>UA5L0I7+s,Sz8+tE-f`v^-8jr=P,(GxQ[%w)E,~Z5_F]'_!-ji7JBl>8MRgP%/b]P*!j+^%'=)bI'Y9InxZuU*Rl73pp:y8V#^%G;%v,8jr1#HArbQR@!KnWWR5Y%h7xrt&@Msg&!e-rbqR@!x)GZe`Dui7{oyh(Bqg&!I.phi*p9^%,8xDmSTLuabRm`_FC(_!Y%02(H<(5MeyU-nd4iI0bxxRZENsAp^UE5`/CQQ,+pd/Wg/?b4FJi{!",
        )
        return _trim!!
    }

/**
 * Only the getter in this file can assign it.
 */
private var _trim: VariableSymbol? = null
