/*
 * Exposes the ScreenRecording glyph as a VariableSymbol reached through MiuixIcons.Symbol and
 * filed under SymbolCategory.Content. The getter and the private field below work as a pair. On
 * the first read the field is null, so the getter builds the symbol from its name, category and
 * data string and stores it. Later reads return that stored instance instead of building a new
 * one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The elvis check picks the path: a non-null cached value returns at once, and only a null field
 * reaches the constructor call.
 */
public val MiuixIcons.Symbol.ScreenRecording: VariableSymbol
    get() = _screenRecording ?: VariableSymbol(
        name = "ScreenRecording",
        category = SymbolCategory.Content,
        data = "mD/!@'uDK>FSok!;8^~Xe<x=Xp.6ZtvnOXe.;-g+i:#i/1NR6P]<eHfv0P~.]JTdN%}Dc)A<Gh^(t9-(`@k.W2_'Y9,#IWs]u/srW!D;W972/=-H!!I'&*iUr-gk;.TP#!R2e8,XlD+V,#lQ=!^U4]k*j<W9*_{A%@1Wn+J_@%B.72S<8<_44VYQw%8PBI|'}P?.LPM1'H+~?5D<j9OE**8#+6.*[T|:pCCdg6Oh&!pDaeFJ~anHJJMIV3PMip.D#yZT'b9#w,=Ea%.6ZNx'FL!tv,,vxpd4xbN5/IsFw3)E:'iI2!U:8!{7YjWSz?2]AT)E3~M!I!Ty!!z(sQQ+,u>(+!d!@}!!n[YT/!8<#P/!%YR9/!1.Q9!;+E]*]2xh%!2!H8!!(!^7eqD<WE3/KT^E|%y!p!4q&!LJCUZm*RU,Qb<(xY<.<*m#X<@<NJDXqfdxSRm551t90Svis*U/&-f`U^/8yr9#`@2:q%[5u083{x,P%#u0,8|oF%R2sJ{>9M0:Y*7wEEC(0v>k)/jhE-)i_s+~f5K`IDC{bhYV??iPo#'S?;=p];&4|EXWtkI^]A-1:h:!1#(,Kl^U?Q`m3;U%1v&k((Wn~X.Zj%z4G1X'&P2:;#lXl;[-n?+l583QK[{kY^u9SXr<9FuamQ^<ZRa5JB<l;Mug[#A!@#VZIxz9l*@P_kSLCb5V;BY%j0g_=U:MGhX-[x}PF/-YE=%69bvSF1r^h7{oSgO)x)BY]`_Fa50p@h1!_!Y%h7}D7%%GBm/UIFpt:4(Se;n((*0]?5uHNEb(OPX)9A/`C<)P|&Le[l%BSE8*]`mDo+}%k9~3t~6%>,0m:PI&t'AI3H_k93D:6*QQO/Q20?>%o=|[Y'!7Yj/?nD6PL'sFX4dU]!+^b(g9m!|/]0u3^JV%?31nRYZGe09:s[,P=!4#QYUnKhJTOQ'/~.3PI#`9osH*h+ltD0/4H<53g(TVIc*s3%]?g%b-8#L+|R!;2,<?Ti.#;KiV=P?;32q<F=`GsP<*:%@iX~Xq)^3+6=ZVFH7Wc]?.2%U8}<h=:DPct]4zE1&<n6{<~F-bxSR_T<G6rx0Pm6'PD6}%Q#K0b?d&_9'GMl;[E5)1X'R&",
    ).also { _screenRecording = it }

/**
 * Private to this file, so only the getter's also block ever writes it; it starts as null.
 */
private var _screenRecording: VariableSymbol? = null
