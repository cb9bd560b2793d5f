/*
 * Builds the VariableSymbol for MiuixIcons.Symbol.Restricted3 on demand and caches it in a
 * file-private field. A read that finds the cache empty constructs the symbol from a name, a
 * category and an encoded string. Later reads return the stored instance without rebuilding it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null until a read of Restricted3 fills it. The getter is the only code here that assigns it.
 */
private var _restricted3: VariableSymbol? = null

public val MiuixIcons.Symbol.Restricted3: VariableSymbol
    get() {
        val symbol = _restricted3
        if (symbol == null) {
            return VariableSymbol(
                "Restricted3",
                SymbolCategory.Content,
                "7{U(9W#G)C#V?S2'<'kN[|O+Ly!!x+!!.#Q+'x-fAuw,FnD(p?](;Q#!kDC!9TpDd~s,;[%~B!J<F:%![6Rg#!K<Q9%!>'RgL+:P!!I&Q9&~l1FmOpP`xDt&?MvnB*X.I#C?6kl1/?(~X~V?n4%~T!|5[kCCoD7EXuT97#J6Le;.aPM%QX`@E)[xE^5%,@6Z%P0!l+g_V=p/J#K[Gc@0V35B9<?:6yVV|`;`iCNp`=`@pE^+.iX0-7Np?k/I?QH-Qtv^28Dsy'CMdhtmGxy4,8K'2V.#e#c%h5Evg*NV7WuYyD'!2!aPL(OCP#|.](jPk0@_R9:%?nl[58,/F(rB/WV0F*F^?.Ph/8jrc9a9+Q*'S'7G{Y7{0PB#*,Gx&*Ll63X.`%T<7;F0v65ik0f1l>;M[hS,cx6Rv2-Yml.IM/eYXqoF!5zXdoTe;n&Y:lY%v99p-i:A_(hPa+VFo2ZGD;jBLV&SS'Q%p2djf=lD+~j#58|[c)5_?h+7du#;B3J@pU3-b%"
            ).also { _restricted3 = it }
        }
        return symbol
    }
