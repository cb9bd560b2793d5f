/*
 * Supplies the WholeHouseAudio symbol. The extension getter on MiuixIcons.Symbol runs a check,
 * build and return sequence around the private _wholeHouseAudio field. If the field already holds
 * a VariableSymbol, that object is returned. Otherwise one is constructed from the name, the
 * Content category and the long encoded path string, stored, and then returned. The field is the
 * only shared state, and nothing in this file clears it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.WholeHouseAudio: VariableSymbol
    get() {
        // The field is read with `!!` rather than through a local because Kotlin will not
        // smart-cast a mutable top-level var.
        if (_wholeHouseAudio != null) return _wholeHouseAudio!!
        _wholeHouseAudio = VariableSymbol(
            name = "WholeHouseAudio",
            category = SymbolCategory.Content,
            pathData = "nD0P!4RP('XFx=@WGBV0N^z/KV}GDFL'L>hG4Y|b0[J(kBa<!,4>'6>yE" +
            "S(0.F4@XuTgV%0m=!G0>[A,)ik_b4T[6%-##s=!-f0!}H!!K')QI55%8-1HFR(W#!v5!!0(Rg3#sBAj+" +
            "Wx~b#lPkVUYK(oBYAvMx=/*v/r]zYI[{#.&g:C<oPjT-IuuX?%(Rg>!tVEK'W!^ITxKd/[',pQ9t,U;35" +
            "c%Q9V!)1Xgh|HxoX@#S-&*Q9j~('48qD['`XJ)1Y0mqXGPu]y-ruo:)=IxSSUj*RS!](%P;37'dST#0!9~" +
            "g!D5uH!GW(Q9*#^U=P8^B[yEeGE%0,y(#VSJ9Q(=RVMK!!:#CC;WIJ._RJ)Qc/9S`9?#t!hhX@qsC97'j" +
            "D[3:'-=b-:4FPH<%Q8-lx!SjUjr)~*GjnR&_Ud!8'L<z~_%';&si~J.5Qm+2B<iO2sDC&y%gsh*N[mP1%j" +
            "9E~0%=btSrDj~3&;?V:h*bU}P}.v3ZQ%;csG*,_r9W&mJCST2C/Q,&p{g:3;b`R]@h[G~n6z~sV*WQEB/UX" +
            "G:E5@:W*O`)EA(9&Zj}FN4;Q11HPp%rUuPc(l!bjA<U[i'uK?/.#gMYj'62y1)6F?/L#(7H<p1lb@RE.2:" +
            "*#9b!S11csK+Sg?!%&6I:Fr%,7y<K7KboUPQV.)~E.::j#f9jQ**3KrYkUu#`.dMVkDC#PT&iGl;a/gUFR)" +
            "D/)qUr]{s&)670Tp?}(vSyR+!p%'Br9A(T<Rj}:H.h~z3mPBVpD4#A/5P&Rm184yT#Pn95&nGw:;'].CSf=" +
            "iD_(qUQQ2,}a!!0,Ox.R7?p!DSm=YEu&:1AQB)n92&3?mP_(7!//A)bUf~h*!bTPN#2:x'n6GhB){D;;N2P" +
            ".9#M.YQV-_.+lA<7E`%7!uP&*TXAQH0n[B&)*+ECSW@BsG*A{Rgd(LsB&K5`/Y4)P>~?.B.EP+!2&M%c6c" +
            "gI#xDbQ}.z%t;m8&4|QCF.F-#}9lS'6DymXaUDP|'Y[M%B.eP](zA!h=(2_z9F)M?0R5B(i(0%7yhf(r!j" +
            "j_;B4<Qn(!h0%`?G'6F/hi*#bDP-#P{Whe(n!wRG7=hQ)tKnEq%m9E%m8_(&Pn(D#I#O!"
        )
        return _wholeHouseAudio!!
    }

@Suppress("ObjectPropertyName")
private var _wholeHouseAudio: VariableSymbol? = null
