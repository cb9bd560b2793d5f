/*
 * Provides the MapAlbum symbol, filed under SymbolCategory.Core, as a read-only extension on
 * MiuixIcons.Symbol. Its getter checks a private cache field; if the field is empty it constructs
 * the VariableSymbol from a name, category and encoded data string, then stores it and returns the
 * cached object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds the built symbol; it starts null, so nothing is constructed until the property is first
 * read.
 */
private var _mapAlbum: VariableSymbol? = null

public val MiuixIcons.Symbol.MapAlbum: VariableSymbol
    get() {
        if (_mapAlbum != null) return _mapAlbum!!
        // The data string is handed to VariableSymbol verbatim; this getter neither parses nor
        // checks it.
        _mapAlbum = VariableSymbol(
            name = "MapAlbum",
            category = SymbolCategory.Core,
            data = ">.0!B-|D.21>h<}FY7b4rX*Z+7!)()Q<r/vUZokDaRYCBsRgn%Ui@ORmjRX&%ziW>MY~=Pcj;Rt!{oT;p%K)8'U`csrl:.8Tt3](%P@&Rg'~R))ztS%B}#T,%psg{1{y#SW@ZsW'3BDl1(;~a#q%m,o2A.'/&~(!TB#PkQYv)0fX^nf;Nm>P*^*P<-B{hhi/%/q/.iutV&,njI-%qc8W,Wqtu7S<QQ%!1!TX!!u(bjg*[9DSC.C!D&!4DPi#r/MEU9gUZ&G0'bqUacC/|4E&3o'=>m)PP!n!C|!!I:T(]4TmRY3P1~3#x)P#x'dUS!d/ggv~&=rb%F,8>[@!T'(!yD!!S'{F](KJK!/#*,#P;%jrv~:%)5NR%!)5%~-%Lat!;%d75MF'qm>1S~a#)6O?d3,'u4xh7{cO!!4#bY+L>[>!)sjr+~6#.uZq!!G%ocGlqrW~N%!xV~s,G!8#O+5Xp?x!^%G7SV&(PL](>13tiDw?bsR96M^[k'<I/Ge6Am%PI.&FQ,srv~Z'(Eui-85mb#);^5[[vre#.75ptgk(>#E-&w%E9&1H==a;R4XW{hK[>4lB.nZS(VAR;!O~8'eG7/J*tgE%j6Ub>U@MugE&QTttH0l.P'hIMxFSp@<u`5C_e;f4+5cY:t}DY&`P%UgI;b1U-^XHr>8v5(PLyamQn9:RM1S1WkrDqg*',L+t(*Cj7hn=9/9*,iy]o1pJ;&R0EnU-Hx(P*!A!*Fq,Kjo:o1BmV~!(6H[l&I8:>+ykX]w,E40'EHMbmQ@!cyWW0;Y%h7/p7k?Mqg&!5*H]L+vda#7,Fs7'#;-QRYd`xtk7,pSgH.Mh`%A!@#V-/b^%.8jr~Py8M),Q=&qH!Cid'%`LIb'PaCjE,~*EZR2+`!^%3,`!1jL8Sj};p6a:&-<tqDC(*YR>zFG)KT#>b^(7+p=is=tE9*dntt08!s>~T%`!^%,8nrI#K5C/H*#EVRH7>mDSPcei~4DSAT<FC)v&q(*6yhH#H0C4{pCo|fU/E-%iBFx3!V6%@34#Z.tr~~Z'sGt;%61bZQH.=Q6Z]u2:i)A7](X`[hZ-sxKS*!A!H@RYbgXit9o6wi,Gm*}_6*at69E<X:Q.DRT0dn:F%/{xp'UL5bhP@!>#E-~vvrL*0vNkN0J@FZJqFsm*?s|STE#@IW;_UQ`.tjKlGJ#PP%O[^~&!>,sV)W~6I%B6vRfi@:k49WOc[/22uGD;51xhC)E1M%c6a9[&fIFJAR1ZWtB(Z!x;p2xG2Ved(PX!i&&Rb,q@M%c6kgx'FJNPd,Pqjr1+{dSg0"
        )
        // The field was set just above, so this reads back the new instance.
        return _mapAlbum!!
    }
