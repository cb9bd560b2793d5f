/*
 * Supplies the ShortVideo symbol from the Core category on MiuixIcons.Symbol, constructing its
 * VariableSymbol once and serving the cached copy on later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The return type is non-null: either the cached instance or the one just built and stored.
 */
public val MiuixIcons.Symbol.ShortVideo: VariableSymbol
    get() {
        val current = _shortVideo
        if (current != null) return current
        // Name and category are fixed literals, and the blob is passed unmodified.
        return VariableSymbol(
            name = "ShortVideo",
            category = SymbolCategory.Core,
            blobB64 = "|AnlOXx=KVvXe<I4{a6h}#ZR{hc6EXKlv31~OJ8ydS<fsD]~nIN6me*1cgo%nrX#m6@]p%z%G2QL>[q'NYd+913%.&V1tGA<~6+5}XDqk^U~7z{D}!8'ymMYSbiZy+g>.2W1M>g2D:YQ=5)Ey4@p#l&6omkT7)BR^5c_Hn)#cc;!^lnb:bbjtga!J+}#6-G!(#Ns&!`hc/#:Liy:NxC~l*Lm@Rk@g.<#K(1QU7=n2Y>ms:42=SRjH.35&Z7tJsT+/].*I^gJ<TR[W;<4{u=i;%Gn}XukS/E/%HI<.6'5E-#w=ER+!yPTzF4y.XUjMQ()w.<(&Pcgb%[Fs_r?L[SQV7f)oXzr-Q/#w.-UZG2:?(wUDi#/4Vll5Mv9{'vUjQH0p+cjl6=/}+nkI^_57_R9~,qsM%}6%j|4kX2j';Yh8*cQv^-84m:QJ5`hw-Zg8i|43Scj)B-/p(9;_RG7I[_%98?/H*)Sd;%6pr>~_'~jJ>_G0:p(i`,0%/=VdlPL]JgS;I+GO8DM'k9Fl~|&WEt?;Tz(CG'7WX*jS7`)9W_Qxti7!p':^-&y{Q2!b!f%X-EE}(NJeP3,P.%Pp19bpR0",
        )
            .also { _shortVideo = it }
    }

/**
 * Cache slot for ShortVideo, empty until first access.
 */
private var _shortVideo: VariableSymbol? = null
