/*
 * Supplies the PaperTexture symbol through an extension property whose getter caches its result. A
 * null file-private var triggers construction of a Content-category VariableSymbol, and later
 * reads return the stored object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
private var cachedPaperTexture: VariableSymbol? = null

public val MiuixIcons.Symbol.PaperTexture: VariableSymbol
    get() {
        // The !! is needed because a var is not smart-cast to non-null after the null check.
        if (cachedPaperTexture != null) return cachedPaperTexture!!
        cachedPaperTexture = VariableSymbol(
            name = "PaperTexture",
            category = SymbolCategory.Content,
            data = "mDw~t&ur)m2k5krzYg@EU!V`)!l|!!5SP<'!,.#PC%>sS!!z1Y1m{R.hl,7Sa<'!..%~/!A'@#(#cPJG28X~O(.%b~;!2FRgA#)1*Pu3u(:'(iU~)#+#:.=!Q9y34QI,T@%~G(UnxZ%!A5%~2%:s0+uS`kJ3xb,i!!6,#Pb&IE7,a~r0u72:n>LM].L#PM&FrK[p^q]2xavgmye0%(Y&DPx*#LzZ~xAU/#-Y[l'IisB,At^EO#_!q0t,`!Hui7{otg71jhA,g`/GJ7}r>~*!%71Q@.b~_R58Ceel_L'nuVPTa#g<IsR)2!'K,(^Gw.EV>f|/|-6vc>UL}aVScJBR32Up[l9MXg&!xDtb'P%e^%,8mrcQ06AnIWaJRRj7!pSg{8!",
        )
        return cachedPaperTexture!!
    }
