/*
 * Makes the WeightConversion symbol available as a property on MiuixIcons.Symbol. On first read
 * the getter creates the VariableSymbol from a fixed name, the Content category and an encoded
 * path string. It keeps the result in the file-private _weightConversion field and returns that
 * field from then on.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.WeightConversion: VariableSymbol
    get() {
        if (_weightConversion != null) return _weightConversion!!
        _weightConversion = VariableSymbol(
            name = "WeightConversion",
            category = SymbolCategory.Content,
            pathData = "e66(aU2kqX8@9Se<e>kNG02?#`6%jr/~=PkkL1AM.:I0`U<PuYP[~&VMX" +
            "m>:35NUMC#/)Hb2Ti-#lUvRh9Hi'<R_6ka|!E<!Rg2!cF!!0Fc&5?:sc/}a7hR%9'%%,#n;~P2_s~G&7W" +
            "GGh/EP3+NljU;!F0JJs&W9o:?.*#W'uaE;=P6%Uv-!w|XgN=*_Sg>Yk@'P=!6i'!1!}JeV0!gucj=Fm.|" +
            "#:IUvyFn.!Tv;B6|Q:*NFe0+1x:{3ugz#!-*F0,Mmf%p1EbSS^(k.x'F[AQI0~9t&&BTPf!>'5Ek#1BS;" +
            "^4PVNUE'{s5-Lj!;J71?gP_+fQJ1Y,8pvfW)'Y~nI^;4zRfi0DJm'PeJNRe(cBPml6g#v^98fuZ:V+zhL" +
            "J#P|#xN5^P+:E{&0KX4FV5S/S#<1ER&2?0P5!_-H44S!44#l+0_1j3?7E!&D5-EM%B<F:>.t9#S#;w.4&!&" +
            "n~i#b9YQQ2=Ec)@M`hq,Rg(#e/[[D![&jb'W@[3SD<<4#&Q<<#-+nd'hP+-E*Q1!MS9j]&MhV**;M%c6egu" +
            "S%Bkgx~q8Gx#"
        )
        // This `!!` cannot throw: the field either was non-null at the check or was just assigned
        // a new object on the line before.
        return _weightConversion!!
    }

@Suppress("ObjectPropertyName")
private var _weightConversion: VariableSymbol? = null
