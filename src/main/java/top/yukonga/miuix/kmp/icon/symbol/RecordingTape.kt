/*
 * Builds the RecordingTape symbol in the Core category lazily through an extension getter on
 * MiuixIcons.Symbol. The getter keeps the result in a file-private nullable field. The first call
 * constructs a VariableSymbol from a name, a category and a path string, and later calls return
 * that stored object without building it again.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.RecordingTape: VariableSymbol
    get() {
        // The local copy exists for the smart cast: a top-level var could not be treated as
        // non-null directly after the check.
        val symbol = _recordingTape
        if (symbol != null) return symbol
        // Construction and caching happen in one expression, because also assigns _recordingTape
        // and then returns the same object to the caller.
        return VariableSymbol(
            name = "RecordingTape",
            category = SymbolCategory.Core,
            pathData = "!B/!e/4E(#M0y/EFO^2kLT@*CFR<r/m!w-B0?~8Mw.Z'i<`:[-%KxG!!x'#Pb%!!`9z:3mWZMjN&B49p1<0#dx>![;0!>J!!Z'_:U7eV;_YFI^k7{%0!2g#!zM%~L%EEW!BtG/v?SV7RU78,=%M%#PA%WGdP2#(RL(vyX]p86~og.![!*B%~x(D0^(gu@<>.WxgP>!)9!!1!D-3t-8|(5(q8Wx)PY!(B#PL-rvw-Y{Tls8Rm>QZ!-O%~9#w67ht3DSS!t3&~%&O'M~!!;#:.!!.%_(dS<!6#40^'*PU~,7Sg,!/%CSRQ#!B&iD4Q_gv6Eh26;T<[>#K+T9n&dbZ_n]f4%~P!2i+h](oDo=WGMH.RL#K+RgP<;3#P%PuPGx&P`#^u(!(+iD>:#P#!}:-K#!)!k#kr*~N'^u*~Hx::W,&,xk&;bh&-+wyD,~@!35&Z^n{sD/XMu;,//5E-~viDO#=V#(CH0yoX0pc:(),,<(5MRgi~n/dhm+#S6R%6BmF~*!A!55FZ<tL]42U_u;R035E-~viDO#;V`'@Arb2Ybu0P*!A!o:U-cuhh93EbORn/*FU-Gx#P/#+Y+lICQhA,=tyD,~@!cyVZ.b-ji7{o2juNwiq57b2j98ysBYCM3h&!#-Ohp%A!eyVZ.b-ji7{o5i{F#V}QT'Y%h7{otgY+U/&-ykGG.8jr9#)Bog&!h44c+T@!?QH'A!AQV-+E^%,8jg4(PLKbIZ-wiDR+'s&~R+Js.%2!De]i1!<)4(0Kh?EVYj(iV,MSll5MRg&!W#k:Q,OjYQ]45bkQV#@#U-Gx0P()Yp;l:FX:B,At^Em~@!>#FZ4t#]V,}+Y<.6l)'Z!wiD,~z(0<I7W[)TcGt[5&{(^%,8jr=PR0*ciW]Jh;D6!pSg1!+,c>/Kf?ZWknK/i)+,4(PLuahP[<:RL1Mp;loKTg&!2!w.&RX-[?s&{A`!3)lNKth0k+:j>:v?ESj=qDk#@MZgs%j[''78X]U-Ixv~i*<m)Qc(]PyTIJ@Pv&8BmiR2v[,(mKO[>(odkgb(?h3&|%~Eo%k+8<q8dbQ)(W{.b/=.Y#o=1EG~p*hxfPo/.FZ'x(FRE)>:A)"
        ).also { _recordingTape = it }
    }

/**
 * Null marks the not-yet-built state; the getter never assigns null back.
 */
private var _recordingTape: VariableSymbol? = null
