/*
 * Exposes the Core-category Show symbol on MiuixIcons.Symbol through a getter that builds a
 * VariableSymbol on first read and caches it in a private field for all later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Show: VariableSymbol
    get() {
        // The local copy of the cache lets the null check smart-cast for the early return.
        val current = _show
        if (current != null) return current
        // The new instance is stored before it is returned, so the next read takes the
        // early-return path.
        return VariableSymbol(
            name = "Show",
            category = SymbolCategory.Core,
            blobB64 = "mD|Q?.DP!/Q<E)#S!;iPq+o]_!6#332F%PP7g*S!x`v3`V`9#%_2uqkrA[`!rY*!TqEqA[!#n*bA<#rx&PRBXi[m&~ur|!:(>63t#!o6k_Yu:!Y~j&D@O?l'LP&!849QlGmrO~o#p3llK+*!os!!p3[luasDw!EiXgW'6{z9!]V,jA~HE['#V'NJ!!q:1!^!:vH7!!a!DX`u,8X9eMAjUg;#>XOu!!d%<8j8*!AP9vjDt_o%1~N=9'%~,!>4}3ePjDd)LX:.<P=4y3%~H!TcggH#oDN=)1Fkj=Hsn(}Y>sw&K_8<q1z?V*O`-El*&)V%<3%n&*eUV:Y-.4V~(!B8|GQ8J7y?7YJm2R1EEj22rMQ)'W[[k*j+kQT+^ET@OX?Ev)(z{..~s2U^H0@EO'sFI?TVlkiD='K4;&=,0#0,RXbQ>5;[#;8D`)'SC!b/<+3;v%6:o(9'UQ_.)~//Ly5SC!c]|+Kcx/-1`J2Q|,0]B)zDS;>5;[_~r+z+RjF5isxWxYrE_.qG@h/!5V7W{R4iK1wDg~c%JI,H^4GV.*|[!)bX&0)0Z,1N_*#]QblWu(3:-!A4m#z-HBc&T@7!_%W@;[{#pNW/W&L!VFw-=BZ&p?DPI*!sf~&!d-VVqR>!ZybYu]4uC6ddx:_@BP&!1",
        )
            .also { _show = it }
    }

private var _show: VariableSymbol? = null
