/*
 * Provides Th19 from the Core category through a VariableSymbol that is built once and then
 * remembered. The getter checks a private nullable field, constructs the symbol from its name,
 * category and an encoded data string, stores it, and hands back the stored value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Th19: VariableSymbol
    get() {
        if (_th19 != null) {
            return _th19!!
        }

        // The data string is passed through unchanged, and interpreting it is left to
        // VariableSymbol.
        _th19 = VariableSymbol(
            name = "Th19",
            category = SymbolCategory.Core,
            data = "?.0PI<uJ.%x=@Wb49@XF}F*q}]=>r/F^DM1P*#=~?RY24i;'#E6RTS#!E5!!:,#PY~.1prZ4wxVX4D2V;!_;&!au#!X'Rg*#^x*T]fxt6+OBUE!!Z'Rg['](=!D)'P]+9fQ1}39P6%+#P.=!w:2!55]NJx,Q31O;e)HBLi#P;['!,';[,#I1OhP2EbzQ&PG['!;)Rg)~<%EbGWaGO;G*<{R95!F3Q9?%<cdSZ``tH*dulg5!'<#P;#Y1oRj6Rg-!*!E~#P&!q0#PX-Pm#PE!M!phy'2?hS(!Q!_*{.Abn%Ej_%St>[D~{#D'%E!!3#S+qzu#x'zAr9E~P-qr<(VXX#{o;[&~+15j@!}Y{.*~1!cH1~U~Y!|bPP9p#P(!puNR(!:!{V'P8!+nDY:!Xg%&>I/G]42)a'2K=bhP@!>#FZ4t#]V,IBu;,//5E-~viDm~^<RRa5JB<lrKugV!2!`!_RG7+bORL<'/{'[<(<,8jr&~/#,YSlyF]VCYPqQE/#_!Y%h7Ej,;J5MhI'6;?G,8jr&~k!_<|;%6qJX'sK{g+#A!@#VZkr;hV,JB};m/M/E-~viD)6G?3&H<<:y*Et?/!(#K#(`B&4:#},Kt=5Sg<!6%bbBVtUU^*70bu;06`9M~a(_.3&51o:V-jx(TNC1n)#(4~EH*t]JFK0:h{&tIEnJWSMb%x-!B{g.=c#T0L5n0-DRxKQoGo:?(=!K?|Q#&,<)7F_b<>FSEk''>GG,8jr&~O#v[h'%BOhQ,bu,P*!A!55VZaudh42V_};71m:E-~viD/#*Y3l.DC)_Xcn!//#_!Y%h7#sZQq6{sH*sG(<.8~r&~*!s@m0#6&EmSBH&VwS@!>#FZ,w!/s+v<N=/6t)GZ,wiD,~L?#<`5:BGk'I^[f&A!@#VZV+V..%21l!3&04-%y3#PN%9Mgg0%_<0<01|rM(fNvrq%&7>:s%aJjT:?G!)'MC6s'~e/F.,+l6%iN0Q9a%Z+n9Q%p6,iA<9E#!N#XPW'^GF:;.'~]P4,Hm)Q)!bGb9{'aJEP!4##P%%)2&"
        )

        return _th19!!
    }

/**
 * Null marks the symbol as not yet built; nothing in this file clears the field after the first
 * assignment, so every later read of Th19 reuses it.
 */
private var _th19: VariableSymbol? = null
