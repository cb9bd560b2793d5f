/*
 * Supplies FileDownloads in the Core category, creating it on first access and reusing the stored
 * instance on each access after that.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * MiuixIcons.Symbol serves only as the scope that holds this property and is not read in the body.
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.FileDownloads: VariableSymbol
    get() {
        // On a cache hit the getter returns here and does no further work.
        _fileDownloads?.let { return it }
        // Only on a miss does this call receive the name, category and encoded data, and its
        // result is then stored by also.
        return VariableSymbol(
            "FileDownloads",
            SymbolCategory.Core,
            "_(5S01l49@QK=G.#wLII&*UgK+0P];oDvU*Q*#:.=!w:0!xGg*`+''4i*w!4&hUEK+6,#P?,:.W!N2oDT3M{`=Chvx|Q1%iDW!IQ=!@mt3<4K+3VD+@DKK^iN2E5!!@,iDD%p5!!<'jUYQR2(#NRNxA.c!Gx=!s&iGt!7'@<#PT,LXRgf'2.||Q96:(!488]z'{%==3,U3EMg=YEk~8?4Dmy+1`?NQLs!,+z`/.*#/))SS/?yPu@Lu|4j{s>jP9?(PE!%;//S#b]D5{xhRz1a@?/K+SgP#~[L(`G0#x-y%dg+!F!(i4&e2BF<.uU-=t?gm(Wk[9~e&yYjr)~s/Otf)P1zjz6`~-=s?cm.U}Yp[E))s@#K)ksF*hU!;i~^<RRa5JB<lrKygV!2!`!0<G7+bN%)BEE5&/&^%,8jr>~()Yp;l(Bbh&-+wqD,~@!35&Z_nzE32E_#;;%>#E-~v51=;2_};aNY[j~b2:cDj~vUE01=s&%'4W/X-H_0<.8G'6RO)0i#0gu}iC<=?oPg4l?rRp2=1E6E&#",
        ).also { _fileDownloads = it }
    }

/**
 * Holds the FileDownloads instance for this file only.
 */
private var _fileDownloads: VariableSymbol? = null
