/*
 * Provides Th12 as a lazily created Core-category VariableSymbol; the first read constructs it and
 * stores it in a file-private field, and later reads find it stored and return it instead of
 * building a new one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts as null; assigned only inside the getter below.
 */
private var _th12: VariableSymbol? = null

/**
 * Getter-only extension property, so callers cannot replace the cached symbol through it.
 */
public val MiuixIcons.Symbol.Th12: VariableSymbol
    get() {
        // The early return skips construction once the field holds a symbol.
        if (_th12 != null) return _th12!!
        _th12 = VariableSymbol(
            name = "Th12",
            category = SymbolCategory.Core,
            paths = "3?0PI<0VDVvXs<XFO^2k!G1Z.>3IQKE^DM1P*#=~?RY24i;'#E6RTS#!E5!!:,#PY~.1prZ4wxVX4D2V;!_;&!au#!X'Rg*#^x*T]fxt6+OBUE!!Z'Rg['](=!D)'P]+9fQ1}39P6%+#P.=!w:2!55]NJx,Q31O;e)HBLi#P;['!,';[,#I1OhP2EbzQ&PG['!;)Rg)~<%EbGWaGO;G*<{R95!F3Q9?%<cdSZ``tH*dulg5!'<#P;#Y1oRj6Rg-!*!E~#P&!q0#PX-Pm#PE!M!phy'2?hS(!Q!_*{.Abn%Ej_%St>[XPs#_:)!1!eeVC=!s!UI=-SB&RZ->c0R2?5~M%?M5%>.t3&~32K+R9t8^K9W]%H8W'2!x!;+=5Nsy'jr?!x'#PH#q,Rg)~X-Pm#PZ%#PS!3%0P()Yp;l:FA/B,AtUEO#_!Y%h7Dj#;/6pbkT5;;Gh7{oSgV#U/&-dncF'6KmQ#<%@#U-Gxb9H)DsG'I<[hQ,bu,P*!A!55FZ<tzEu2S_fi,/35E-~viDO#;VaT?AZVRYau0P*!A!W/U-sr`hp1j[OR71*FU-Gx#P/#KS;l#BMhA,MqqD,~@!(F:'sUIQC/|Gb<&4%t%-:tK[R%*7]ig=`96!;%BF`/E.|&aG<V*'<I;GQR@mnQM1e<,;W&7?SS7M(Pm#uJ^%J0In<[[xW;u2FHK+Tgh!EVnUuP;'j+D0|.8E+&a-~~tSW9YEdVWX|hs2rGx:DA.@qUdC[GU~GWK;h7Sj};M<A/4)<I?G.8mr&~*!{(VR#6)Et&(I`[F!2!`!GG,8AmGRFA,@|TK?ZRh7{oSg;%/5BY:fd/<4E_#;;%>#E-~v}PH)HsiT`@L]6-PxuP*!A!L@7Z'p-Q32D_,;]2>#E-~vbE(){j2>iB(c'Z*wbE,~@!m:&-_n~ES24bRQx1@#U-GxShM%}3>:B)nU7'lDv~#!w,zrw~>'>V=U=?wgy-L{kgd()KYQg(BsR,R[hh`/J.j#I<3!v!I)=)>U?M0i2&zRj9h*04s&U9U9W']Go:p8GxJQ'4Sh!)vGa<01^!VRL7@m8#q,:sf~C<r9i*A?X#N#jb&*U[{.!",
        )
        // The field is non-null here because it was set by the previous statement.
        return _th12!!
    }
