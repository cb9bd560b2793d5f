/*
 * Provides Feedback2, a second Content-category feedback symbol whose name and data differ from
 * Feedback1. The getter and the private variable below work as a pair: the getter reads the
 * variable, builds the symbol only when the variable is null, then writes the result back before
 * returning it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The suppression is needed because the getter body never uses its MiuixIcons.Symbol receiver.
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.Feedback2: VariableSymbol
    get() {
        // let runs only for a non-null value, so the return inside it skips construction on every
        // read after the first.
        _feedback2?.let { return it }
        // The name string "Feedback2" is passed separately from the property name. The encoded
        // string is handed over unchanged.
        return VariableSymbol(
            "Feedback2",
            SymbolCategory.Content,
            "mD1~A5^9LK/>(lz=#>PB3ke<M;gVJk@<rrSPIBddS9w'^UjarC;.v!N2:.0~S5-1:41eC;&NVmUP(*V.y'Zx@TB3-)JWa<Pi?BzAQ9m#FJ)PeMR9.!p,%~83:E%Pd&Aju~Z~2%:s0+uS`kJ3tb26`/<[=%c6Yh34!Qx*e5mt^;kx/!SS%!-%[;SmKSNVx?EVU<7!9#7!DP2&aUzQ&6b??%BTn~%Pk#!!0!6:!)J'NjUE'!0#iD0#)1#h8+dM{AJF'Q-it3I5%~g-Rg%#x>Kl<?iD'~SJiD%!FHD@&P6!YK'P+4W9Z!^9j99'wJB)j6ssP2L!U%/`a{%4w:g!_&jQ{A/nA!e!J:H*5!v%K+ua=%u30Pm1pgQ9)!T*jD,~';`t~(q1Ton4f+4P7?R:%!A!'hX-Tx#PO#[p}i;%>#FZ~v=EH)GsqThBRVoXPjth49)1bk{Ff?9WPc{sB(z<5UPLuahP>ICGW,v.4(PL{JV-Gx#PO#w[#(CHvbSYfuqP/#`!^%,8Sxu!R+3)3&o6wsU-Gx#Pu%w.H'sD]#++U<B&];nr>~T%|MEnMC<F[+'Z=^-8jr&~C([p;lMCbhF-*wiD,~T';G`5sG?kBH(VWP@!>#E-l9t!&!v1y46Sb#P0I*Z!yiD6<e*>[;5?ARNFJR.2uuq<H<X:^Xxh!/i0YX[g},E/t)[CE^v3y3u!U&B?KS>HlUlTp9B:)!7B6RQ+F&*>|A}.S)JTdt63fJsQ5%D4CS~HCG<-<)dlPL:VV-Ix#Pk!~/u0I76b<S-6-533waZ90!l'iTCCogDS78K/6-Lx(P*!U'0</8Jsll5MVg/(0wuDO#+,llpKCEz*knO/-*v.4(PLuaWP&>+G;4N1pkBH7b'P@!KnFZRcH0<4?B.=UEuJ}Q54Y%E65SF=<F}.p(ScEE,~@!>#F-dnkF'6)sA#2!`!_RG7-bOR`@EEU&z(^%,8jrZj3,)/Q)0W[tk1/?:Qj=mD?%KTEE'![#zQ4324-P]-wJuSkUXPG!L.0#U&{(0<-8|9M(^Nvr#)Lj&:c(VPH'XCdtj1=P|S_BBmuV|Ynr1%:bf%)6l?KQUJ/;m+*1+!G!",
        ).also { _feedback2 = it }
    }

/**
 * Holds the built Feedback2 instance and is visible only in this file.
 */
private var _feedback2: VariableSymbol? = null
