/*
 * Backs MiuixIcons.Symbol.Panorama with a file-private cache, so the VariableSymbol is built on
 * the first read rather than when the file is loaded. The getter returns early if the cache is
 * set. Otherwise it builds the symbol from its name, the Content category and a data string, then
 * stores and returns it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
private var cachedPanorama: VariableSymbol? = null

public val MiuixIcons.Symbol.Panorama: VariableSymbol
    get() {
        if (cachedPanorama != null) return cachedPanorama!!
        cachedPanorama = VariableSymbol(
            name = "Panorama",
            category = SymbolCategory.Content,
            data = "p%x%`G1=!cO^m4H!F0,@JrR9>MlKD.8#~H*P:@]<^97Y?%>2UnB!,i)1A[4WjD2Y7m3h?~xymrAp!!91%~?#jh@%m%?SV~lGW90!0%Rgl%#P_gOmn+]XI%j^}!&C8!w{B<1P&%}0/%(4NR8:R!Q%1z)!<uZ39VeX.k,yHVr&<0X!&*.!IA3F&1CI/e#;yD;[(~u';[^.7p;hh);|-E9AZ2@,O%:.(7xBp:ZE&@:W1%h[?-[Gx'SJFRq57;-Q%OouSjS<~![#?!D@q,3mWh)P%PB&mIqJrcngy;z'1VC#<6'W'PS'GGI7*#aEjrl;|-.%9jW!/LXg]M(qOE&kayGShQ%1M8Xur<o/|)e`1%zv@@PSwl-#q:>PA!2??b0%iTd6DmpR4*@#U-IxDPq10:.UuKoDF&u`pG)6&Kd>^L@cW^P5[sM~i#<<h7{o5ig4x)'-j/;F58MsP'DMW/a(uXc&i=pr&~Y&9V!lwM-K[W{n6_n7fmbToBQ5c]:{7h~'q.x'FJ*P@%|]K;D<[?kT1I&F(-d#50(/3yHmvFI?WP>!6#",
        )
        return cachedPanorama!!
    }
