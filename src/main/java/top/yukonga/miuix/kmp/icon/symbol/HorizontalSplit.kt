/*
 * Exposes the HorizontalSplit symbol as a lazily built extension property on MiuixIcons.Symbol,
 * filed under the Core category. The getter first checks a file-private cache and returns it if it
 * is set. Otherwise it constructs a VariableSymbol from the name, the category and an opaque
 * encoded data string, stores it, and returns it. No call order is needed, because the first read
 * builds the instance and later reads reuse it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds the built symbol. It is null until the first read of HorizontalSplit, and the only write
 * to it is the assignment in the getter's also block.
 */
private var _horizontalSplit: VariableSymbol? = null

/**
 * **HorizontalSplit**
 */
val MiuixIcons.Symbol.HorizontalSplit: VariableSymbol
    get() {
        // The Elvis operator returns the cached instance when one exists, so construction runs
        // only while the cache is null. The also block stores the new object and still passes that
        // same object through as the getter's result.
        return _horizontalSplit ?: VariableSymbol(
            name = "HorizontalSplit",
            category = SymbolCategory.Core,
            data = "Ox0P21M~H#>.r9y/EFO^2k5k{k!G!5#Y#l!G!5eL:F@<mr5-)b};yFNm9#1#!!1!ua'!c6W'['VRg4Ty._qG%jC]GJ>J!!83Q97#t3>P(wS/r+cSf;S7Gnam!!o,#PX)jrZ!?TXg*7~+rBCM4:>P<{)!os%!OMZolK/s`(a~{:C()7K+{o#P&#ddEPh(]._Uq6f~;+lr!!O!%~F37[!!F,0Lg=#P(~X%WM|l38>#n(%I<[2~>+iDZ%9NIjyFR@pU(I+s2~H!RDmyIJ@#D0%~RgT,2&R90#](&PhN;[)~2!Ah-(4!4,%~ymWg=(LX!!'~+6A)&P=%:.)~hN;[)~2!Ah-(4!4,!!_%G3x'2!p!n%f=Y!w%[;&!v%~5b!:&m8/?{T}R#PW!oRhCq,A!a#:.t3F%>:t3=!6:uaM('Wjr(~XJk:'!?%jr'#2+NR*!I!P#D0@~L#[[#!L#P,B!]#Z.)1};~::.=!d!OS[l^GesB,AtUEO#_!Y%h7Bj#;/6w44V8IX0)7|oSg1!<)5U/Kh?EVkg|hV,MSk>5MRg&!}%S/Q,'b&R@5Bm6~*!A!55FZ<tL]42U_u;R0J@E-~viDO#u[`'Q>cVRYau0P*!fx_Ro7{o5(2!w.<(qKEE.+4p_:-*w.<(5MRgy~-/oVMXZJii)7!pSg_L35(WS<}]f0s6qhN>VJ[QS<8i@(JPq<i=_.(W?[E~D&*ZVs['KPzjG0sPsVvYVsH0'4JQ9,+/3&t/i#*1g9]St?xUqR@8cs1%h<KSN>8yb)TX+hE)d9m!2%R_%=j/'n6*i]x[g0i6@hi/[E`%e9y]E0pU%=1?0PD&)ZNs@(4EzjH0{PWWS`UEI0+4*Q_-r~YQJ)qPb)#wVsw,@EmS/6v)WZHx#P*!{((<#6zU#S:FEE5&z(^%,8jr>~i)Yp;l:FX:B,AtUEO#_!Y%h7Dj#;/6+nkT!>3Gh7{oSg|%W/6--pzQ'6LmY#}%@#U-Gx^9()Up&kH52#&-#wiDo7Zp=(5M6c'PT'q0)7E_?kFH4V&ST'Y%h7{os9n/J]<+5IT0e6mr&~38=)VR~.zUM%i6F::.*~t!/%3!K!(#A)](/R=?T]5-Zug:u,|r-%6?+!v!117h](/?#P&~'!ug,(vKO[5&z(QQA)VgC!F)A)^()P+!Z#j/k.3&xRb9-*;).UpKB.h~r%&:&*.~h!k#~%`/'*rD>:C)].,(qK#]i~r6Cht&`98#L#h?x'PJTP&!+!3!|!b)B{<iY&b!",
            ).also { _horizontalSplit = it }
    }
