/*
 * Provides the VolumeConversion symbol on MiuixIcons.Symbol. Its getter returns a cached
 * VariableSymbol when one exists and otherwise builds one from the name, the Content category and
 * the encoded data, caching it before returning.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds null until the first read; afterward it holds the single stored instance.
 */
private var cachedVolumeConversion: VariableSymbol? = null

public val MiuixIcons.Symbol.VolumeConversion: VariableSymbol
    get() {
        // let's block returns from the whole getter, not just the lambda, so a cached value skips
        // construction.
        cachedVolumeConversion?.let { return it }
        // Only runs on a null cache; also writes the result to the cache and passes it back
        // unchanged.
        return VariableSymbol(
            name = "VolumeConversion",
            category = SymbolCategory.Content,
            data = "e6Ml,1YFO^2k*Z#G.DpO|TBV*QA1P0m+h6;jd4,>3CDCh[0+J7%iN>S)cY%Ivr-~K!4B#P()]<Q,vd'k31K~1'06.>3CSg,#!.C1*>4FO[)#HP[;tmVg9PQ<.Fu&5_C;I7trC!,!K!6B%~A%7WyTaum#&)'SBjI5}.iGlr]gC#%0Zg2=(VqPd&ptU36BK~z~A?)~e)m68~N!w,(#8Tz3}r|~68Js3&4!J:~(EMLiQ2w(iTNQ!/L#i9QQj*G!zQO2sDN%H5}Pg*B[#P)*b9e!3%=)x'n6|!o%11l!tSD<`!d&]@.:q,F[!!l#lG7h'!x6q#k1I?OR0*Kh}(WGphE0LJZQx%c:P,mGnEc6h+f~q&T4GPBI!Gx#D'sg*#:V.W,B<hL)&#XWM?A~YQ`(C!xh;.0s=%n=TPK+;[]P'!=1w:q%{(_Rz:o.u&zDP#X-SxDPe/~rF~W2XP++1B`h~.aJ^%,8.sB)SJ@#l*LJ5Px%qP}(71IQ:.F..%}3UEB)1P[!E!/1;!g~1%`?XTjDuPEPYuqDd!,5C!+!U'n%;%9',P(#`~mj]i](JP1).w10",
        ).also { cachedVolumeConversion = it }
    }
