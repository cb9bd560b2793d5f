/*
 * Provides the Wallpaper symbol through an extension property on MiuixIcons.Symbol. On first
 * access it creates one VariableSymbol and caches it in the private _wallpaper field for all later
 * reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Wallpaper: VariableSymbol
    get() {
        if (_wallpaper != null) return _wallpaper!!
        // Name, category and the encoded path string go unchanged to the VariableSymbol
        // constructor; the literal pieces are joined into one string.
        _wallpaper = VariableSymbol(
            name = "Wallpaper",
            category = SymbolCategory.Content,
            pathData = "OXI#H0B_x?=YrW8Ta(Sh|W^U'Pc):.b!f%?KLX8M3PD#!!'Pg2jQ?!-f&" +
            "!J_0,nDdPE(.B6Z_(;_#6i2[l&*oDwWXG1P1#n7#Pd%jr[~_q*PV!dj+Pb!0%&B!!F%Rga#Rg?*uIg(7" +
            "#c%8H&59eq#AO#y<i=543'N-51~z,??0mS2C~zYkLM)vSK!r?G*'EH#+#*&.R;.)Es&zA?hB<S?*QL)~b" +
            "VZL+vP21zmT(.KVJFP/IOtt21&7:v%u.G'2F>.P%axk&>Yv~uidIf?1U}NptV3mddg+4a:=+?f2F^-n_Ti" +
            "J7mJ{Qq6lh-+mGEiv1c@EPR#x[j#6!Zsd)S&.=r?rU6PAFAEJ~z6O;0+s<%=-8rrj#{K^E'*D[<P(!s(L" +
            "ia2xEx*.fHP*#A!;tK+b(V~g!4!?K=U%PkgL#j+bjlDM~i#O+EbtSZ9!"
        )
        return _wallpaper!!
    }

@Suppress("ObjectPropertyName")
private var _wallpaper: VariableSymbol? = null
