/*
 * Exposes the Router symbol on MiuixIcons.Symbol as a VariableSymbol in the Content category. Its
 * getter pairs the elvis operator with also: the left side answers from the cache, and the right
 * side builds the symbol from the name and encoded baseData, records it, and returns it. Once the
 * first read has run, every read shares that one instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * This starts as null; a non-null value here short-circuits construction in the getter below.
 */
private var _router: VariableSymbol? = null

/** Router symbol. */
public val MiuixIcons.Symbol.Router: VariableSymbol
    get() = _router ?: VariableSymbol(
        name = "Router",
        category = SymbolCategory.Content,
        baseData = "z31~8'uD1)D<r/KVe<PBoA2^mncZ65!,2+tK19a!}#.2w{t&CCjr=.uaRgQ8:H%P|#Gxi->ciDV9LE%P.!d!%P(!r|*_(!z&jr89zASg.P1t'~.!b!%P(!(z~^(!z&jrS8WGSg.Pvh'~.!b!%P(!(z~^*~;/,8w-?pQ9/!>!/t(~0!cH>R2Fjrq#qj}@2D0oF-3t>.V!q,W9mX#!%jk7Op+A<F?EY~7%I%ZN'!I%F*M+c96,f[2V`2gsV-XuY9V!:.@.1Y#!n^/8~D+V%@pxZTo+,#<(%!Jo!!iN2F(~:!Y!9j*!>!Fop`&!#PC%jrf%*6Gx&P0!*y%P0!cHJo#!Q93#&1O|p?u!F&os%!^1Y?q!kB&~I!&0*~6!/+#Pt]Wt'![*#PF-bC^%,8kg<(5M%hH-.wiD2+6pSg&4nh*'A!AQ8'A!{VWZ*EY%h7Xj4(PLMbYZRx#PR+(s&~2+[p^i1!CeTi1!2h4(B3@#U-uD^%,8%s5(VLua+T-wiDo7o+d>SL5bEVexUQ_'[pm;V#)tE-dncF'6)s}!e-@#U-GxeP!(Dss&n6K/6-Ix,P*!U'v^,8qrhR{8@@oXS[p;l79psjE'>#FZ2w{s|-r<{jB:>@GZ(wg.o7Zpahj;`bAR#7ZRl7,,l>8M4cIZZ5CGC/7H5USLbbYZXxXPo7Zpd>t,phP%?I_R/8,bdlVL)bgSPt3/u%]!#<.+w.ll;Me._+&i:.L*(SR951A/f&<!Z:S&<!8@nXG?1%84?_?'ME))pXKjQ9m*rU%PP0f)wS;!6@DS;!X:]+n@5%X4O[G'2Fe._+&i:.L*(SR951A/f&<!Z:S&<!C/U&Kjv9X&!Yv=51eV[+sNL0X41Pr#0=fbvSj91%84oRR9/!gM==*=z?XW}hF.K~;!*#[+yhJ.='JblSQ>%niWKj2:)!<!,#l+AjePl*px^%X2gsK+Bjw:_42VnP51c.[#B1{FZ4m[n=OEC/o+y/6R(*s<HT4Fa._+&i_._44Vw=*Dd)?XVcai=4hMw==F;/o+Zjd;93.Hxk=Fqs_X2i!",
    ).also { _router = it }
