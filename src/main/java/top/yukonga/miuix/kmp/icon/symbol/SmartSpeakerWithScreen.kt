/*
 * Defines SmartSpeakerWithScreen as an extension property on MiuixIcons.Symbol whose getter caches
 * a VariableSymbol. Reading the property checks the private cache. When the cache is empty, the
 * getter builds the symbol from its name, the Content category and a long text payload, then
 * writes it back so that repeat reads reuse it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * This is a private top-level cache, so no other file can reset or replace it.
 */
private var _smartSpeakerWithScreen: VariableSymbol? = null

val MiuixIcons.Symbol.SmartSpeakerWithScreen: VariableSymbol
    get() {
        _smartSpeakerWithScreen?.let { return it }
        return VariableSymbol(
            "SmartSpeakerWithScreen",
            SymbolCategory.Content,
            "T9K#;?!l1=EF:@4kqXgVCW[&ut1f,0*~(2:.*~h`>.,7|2j9>FI/&!6+:.&!-I@.i-~*?KCVOX_g>H0V'YBWkEg)<CZFd!-&uixF5m4q](z5q,2hqTnbEnHW9mjPN!gnFE9FWs%PL(jr(~?Wsg`(&KZ9O)f[q,gG)jw-CjA[?cedp`R&;Wxhf={wP2M4K,#GH4<!+D&!.{#!&>THLX]g_%]2dt|'=P5%kWVJ1XK)Z.2~f5]]6-@S)<J7iJ>QT!0_#PU!tQL(*I|[y3Tx~~+#c4b)U@fEm!wakgr%2PmiQ+@PcVvaRgc##P6%oD?~-#j5s&jkU5w#?`4I:2!C}o!jTc.](!E8^xuP='+hs&v%7h7'U[f~p%f9oR@<x!6~q%<P(#v%>:](`Uv~C)cUr9:.7~t!%!!;J.k#F[#P'!3!'/8'E.o:U-Rm4Pa(@Pi#l6Zge!}Ar9:'mg^%182sr,H]m+cg0i=4_[V%]2bK5-4m,P[~a7!dr`y(!k`A_{zhO'(6Ib=TPt(5j&`n@KycKbFT~DT#~4--Avhx2X{xA=;9tS?B6mJPX&.o[Go7_p1mCM?Q-.A*pRX9`!_%48Osf(tPz)ZZ@*)PC(|j;l_@^h&-=t5EO#^P4(QL}aGPY5,u{4m+pkBHb?PUYci0C(E&5i1!_!ZRj7#,]lFC%tb,cnP]z3Db'Rd-@#U-Ix4Pk!F1VR?5cJuS'I`[g!2!`!u0h7Pje;C:;nTV)L3G)7(p|g;%U/E-[n?/@.IPF%,/v)U-Gx#P4%>V,(_Gn~IT)Il[q%k+v^,8or=Pu*D@2Y9_W;a5Sjdg1!_!Y%",
        ).also { _smartSpeakerWithScreen = it }
    }
