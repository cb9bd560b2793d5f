/*
 * Provides the Th16 symbol through an extension getter on MiuixIcons.Symbol. On the first read the
 * getter builds a Core-category VariableSymbol and caches it in a file-private field. Later reads
 * return it from there without building it again.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
public val MiuixIcons.Symbol.Th16: VariableSymbol
    get() {
        // The cache check comes before construction, so the object is built only while the field
        // is still null.
        if (_th16 != null) {
            return _th16!!
        }
        // Builds the symbol from a fixed name, the Core category and an encoded data string passed
        // through as is.
        _th16 = VariableSymbol(
            name = "Th16",
            category = SymbolCategory.Core,
            data = "?.0PI<uJ.%x=@Wb49@XF}F*qhlg<r/F^DM1P*#=~?RY24i;'#E6RTS#!E5!!:,#PY~.1prZ4wxVX4D2V;!_;&!au#!X'Rg*#^x*T]fxt6+OBUE!!Z'Rg['](=!D)'P]+9fQ1}39P6%+#P.=!w:2!55]NJx,Q31O;e)HBLi#P;['!,';[,#I1OhP2EbzQ&PG['!;)Rg)~<%EbGWaGO;G*<{R95!F3Q9?%<cdSZ``tH*dulg5!'<#P;#Y1oRj6Rg-!*!E~#P&!q0#PX-Pm#PE!M!phy'2?hS(!Q!_*{.Abn%Ej_%StUgL~<#@1,P~v},H#h///'~W!U!?h0yK-WW%OV&'7)1%F-%mr+~>!E'-E!!4#>B/zw#{_w&,<*!9!gsS,;!x!J>0!N!00.7N!0P()Yp;l:FA/B,AtUEO#_!Y%h7Dj#;/6pbkT5;;Gh7{oSgV#U/&-dncF'6KmQ#<%@#U-Gxb9H)DsG'I<[hQ,bu,P*!A!55FZ<tzEu2S_fi,/35E-~viDO#;VaT?AZVRYau0P*!A!W/U-sr`hp1j[OR71*FU-Gx#P/#KS;l#BMhA,MqqD,~@!(F:'sUIQC/|Gb<&4%t%-:tK[R%*7]ig=`96!;%BF`/E.|&aG<V*'<I;GQR6L.wuEv{,;H'fK<XrRogS%T4q<sD;E@%>!{s7'o(Cta/rJ==:AVm.UyKkso7<pSg:8#:h!,;:F@(F!bn!V|(<<h7Sj};M<A/4)<I?G.8mr&~*!{(VR#6)Et&(I`[F!2!`!GG,8AmGRFA,@|TK?ZRh7{oSg;%/5BY:fd/<4E_#;;%>#E-~v}PH)HsiT`@L]6-PxuP*!A!L@7Z'p-Q32D_,;]2>#E-~vbE(){j2>iB(c'Z*wbE,~@!m:&-_n~ES24bRQx1@#U-GxShM%}3>:B)nU7'lDv~#!w,zrw~>'>V=U=?wgy-L{kgd()KYQg(BsR,R[.R[@(]!)[NNsi#R{NRf6ug3VT@_sC)&E5%Z4^UzQN25EL+Rgt!D)QxDPd(iP3&F.nEn%}%o:W-3)G'6F'/|.^(#",
        )
        return _th16!!
    }

/**
 * Backing cache for Th16. It is null until the first read of the property and is not reset in this
 * file.
 */
private var _th16: VariableSymbol? = null
