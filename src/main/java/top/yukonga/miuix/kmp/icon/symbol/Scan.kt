/*
 * Exposes the Core-category "Scan" symbol through MiuixIcons.Symbol. The first read of the
 * property creates a VariableSymbol from a packed string and caches it in a private top-level
 * variable for later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Because this is file-private, nothing outside this file can reset or replace the cached
 * instance. It stays null until Scan is first read.
 */
private var _scan: VariableSymbol? = null
val MiuixIcons.Symbol.Scan: VariableSymbol
    get() {
        // The data string is passed unchanged, and VariableSymbol is left to interpret it. `also`
        // assigns the new object before the getter returns it, so every read after the first
        // yields the identical instance.
        return _scan ?: VariableSymbol(
            name = "Scan",
            category = SymbolCategory.Core,
            data = "tR/!<.F~IQ#l(0]1#Yb4:W2k|?[1!>!>3t[.!#iGRg&!A!=)ZT0!yk#P/!`b%P/!>#,(2I8#&k/!}i{!1P#P&!9%`!>PLj%jjHnMm;/#dx>~33](.(2Fjr+~mUc:&!;!E%p`'P3h<-4&zhd({#n5gkiD3,@~#P+~L/r-;.?!8#G7jrE%)6t3'PW!#RL(cNNs^4Vx@##(%%^50m%~-(CFiD,~/!;)&Py%95x'T'miQJ.u+-]C=5<(M'Q9W%MU<(3!W!G'{oK[s%EMH<^-DP++Wnjr'~)!wg!!'!@!#y>U1!&,4P:%Bsq+veC>N3Jy[lH#15%~AMEQ&!?!>ZJN?[)!m+%b)<(IvUJQ0#;[<!t3q.N(Un;[(~UQjr'~<!cL#abNe]S8W{o:2(C%E-f=;[8-*_Rg2!>~c:(~wRu#02%B?k8RQ?jP?-hSv@:&'=:?6PO%vRn9L#*ev=G5H:sVsYW[['<p_:%(XV6*P`UE83YJ%P!4R:5&o#B&g=qDqRg@T#z-M_:&j=qDh~w%8y-U^9Z:mX#b}#r2[GI<GHKbyP:-U1F=`</=(GV@aX9ZV_H=+B1h?%k@BYaQW;S3KMF=!BA[*#?14i1,eJB&1?=[U!XErb7S]'>&F=e6~;@?1tu)3LxGf=pD/~*)HH[>K<s4xW^@00.2i67:{,Ahi'P5St)18?=Pj/sgv!-6Y)GW,_Y~j'%Zs.s%w+>k9AqJ<+.f;tL7<Es#@%(LD0K+>QQ1fp6=,;Et40R2.Ep*6KQTA:##++:?K;N2B_nlAM)hJ'A!k.'~+!djQj1!}jc>VLQK{1T@<[:,6sc)PjW/s,*p9QS25bY#|%@#VZRx,<k7{oSgg4Gb'P@!J@FZ;tL]42W_u;d-m:F-Tw1Im=i9#!(!lGZRs+`!^%,8Jm<(5MRgg!o/lhQ,Sj.R&6LmI#y155]Zyxm<h0c6Sgb4hb8^UTDGF6=_viCAf?FSB*Y%h7l9=(HMei[4<Bn^!6`J}SBH~UGP@!>#E-.wu0/8jr&~7,(s&~p#OSKl'IMhB,At^E&/v.7(l4t!R&/?%bVScJBR32UpZ>:M9hK4~/xs)~6!PVtV}/DGt7'q`:H.^hW*8IT0e6or&~*!bCGGR+_!Y%h7{d4(PL!"
        ).also { _scan = it }
    }
