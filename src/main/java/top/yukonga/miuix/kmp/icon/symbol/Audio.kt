/*
 * Publishes the Audio symbol, filed under Content, through an extension property whose getter
 * checks a private cache, builds a VariableSymbol from the name, category and encoded data only
 * when that cache is empty, and returns the cached object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Audio: VariableSymbol
    get() {
        // Because the field is a var declared outside the getter, Kotlin cannot smart-cast it,
        // hence the non-null assertions.
        if (_audio != null) {
            return _audio!!
        }
        _audio = VariableSymbol(
            name = "Audio",
            category = top.yukonga.miuix.kmp.symbol.SymbolCategory.Content,
            data = "+PK#>.E~H#PX#l!G!5#Y#l!G!5#Yud,yaN2F(~<!Y!9j*!>!Uz&~1PEQ&!=![!n%+!?!YzWZ&B+hX9Y!O'~5GxM(}HiD##{oAjj6Q9&!*!E~#P&!)'?Ck_7{Aj)!V!4#v-B!4#a}'!4#z-?!=%q,%~H#q,!!Q[!#0*f%*6t3'P0!*y%P0!oT#P1PEQ&!=![!n%+!?!a,}|?MhgX9Y!O'~5GxM(}H:.@#{oAjj6Q9&!*!E~#P&!=([d`p7{Aj)!V!4#v-B!4#ie)!4#z-?!=%q,%~H#q,jr+:#%D,L(1IiD+~0!*y%P0!oT#P1PEQ&!=![!n%+!?!a,i7o+d>SL5bEVexUQ_''K<(I<+tVZMxUQo7Cpih>,354VZ5-ji7Cpml=MmgP%|UYQ!(8Hll=Mm:G-)wAEF/Bpah!-m:G-VTv^-8xr3&>Mog@%VTGGg/&Kc>SL_4HZ(wEEg/Is+&?,+tU-pU1j-8wr+&`LbbQRZ5CGC/7H5USLbbYZXxXP!(w.3&#-MnVZXxZRl7-pahj;`bAR#7ZRl7,,l>8MogD)Yx]P_',,mlN<)tFZ(w>Fl7,pihN<nh4)[51j-8_.>U8Mmg4)@wBF!(7HR&Y9F:(WD[<#j0'7=iM0:y.Uy=fQg0'7'k6?JPT&8PH#+*uX%=6?r!K&O>mJ/U#ZZs**L~e#:-uXR&4?d!S&4?JP.(*Z3t**tXy<N7g4s)|Y3t-1o9b#31t!o%31i4(WI[e#i0w65iP7%KESB?e#i0%v&k3?LP_(K[v~D&#LSt>.c[zjN>kmtV{Y_s>.y9V%N0F:'*4PjQ+1e9V%T>+KUSy=}]8-tXJ&O>+K)WI[r~T&8PH#+*uX%=6?r!K&O>mJ/U#ZZs**L~e#:-uXR&("
        )
        return _audio!!
    }

/**
 * Written once by the getter and then only read.
 */
private var _audio: VariableSymbol? = null
