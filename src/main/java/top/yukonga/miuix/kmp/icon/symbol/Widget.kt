/*
 * Exposes the Widget symbol as a lazily created VariableSymbol. The getter first looks at the
 * file-private _widget field. On the first call it constructs the symbol from the name "Widget",
 * the Content category and the encoded path string, then assigns it to the field. From then on it
 * returns that same instance without rebuilding it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Widget: VariableSymbol
    get() {
        if (_widget != null) return _widget!!
        // The assignment must come before the final return, because that return reads the field
        // rather than the constructor's result.
        _widget = VariableSymbol(
            name = "Widget",
            category = SymbolCategory.Content,
            pathData = "?[v&V+[[9`)`%`QHtBNAVI&l9%h,3[i7C<Bh{8,{.[<Oq0yG~oSg0#](p" +
            "!6:T9E-f]3Ft8fyh(|8|WVZ_U)!-E%!4,!!}%Y^U-Wxo%cN.svP,&@#Pm!!j=!!1#Xg[#4Ou0GOfy5(ym" +
            "-bhP=%:.a#Gx%h2#%5VZ+_r~q(Q50/M#v.`'m8&!+3#!V'j9:%358Wr/O_M12plg9%.,#P^)jrV!UnyDO#" +
            "e[j)@:M5HWHx_g)!=%%~o!Q9T9P,IxF:I0z?ES31o:P,&P)!dC%!fCsw&!.#k.gk=%#P)!=%!!=!P#1Y<" +
            "!gD#P<[#sH6LXR9@#t3uYKm#P`!0m%~t,0mQ9`!0mI%#5K+2!H#v.5UTLh?/X5p5Q(),,ll5MRg&!}%o:U" +
            "-(phh835bY#}%o:U-Gx#P/#,,k>9MCEz*mn~EH)v.4(QLua'PT'CGh7;_u;jBf?&ST'CGh7{oSg|%o:U-Nx" +
            "`hT2Eb>%#-o:U-Ix#P*!U'GG,8&b7RjBd?QRz(ZRh7{oSg;%35FZ(wD]42U_fi>,35FZ!wiD,~z(ZRh78_" +
            "m;NC?E@%U'GG,8jr&~^:=,ljX#g]p5.bsQr1E)O?xR6i[^s5SRo7Yp]l9KyV)ZPt,<o7Ypl>CMjh8-wuVR" +
            "N7~jml5MXga%>I/GS2Cs#(TL}ahP@!>#FZ!wF.C(Tp==-6Vy&Z!wuD,~@!m:E-#w{.x,|J}S/6ayVZHx0P*" +
            "!A!o:U-Zu7hw,;EORG.k:U-Ix#P*!U'CGh7,pe;lB*@KTZ5CGh7~oSg1!v.4(QLK?[T.b[h^',,ll5MRg&!" +
            "}%o:U-Nx`hT2Gb>%#-o:U-Ix#P*!U'GG,8&b6%DAd?QRz(ZRh7{oSgfG(<G0xU'GCC~omg9%]:~+1lrIwK<" +
            "]?(<M3h?(+E_%R7-niWua(P(!9!|!@#U-lr5~J7?!"
        )
        return _widget!!
    }

/**
 * The suppression affects only the naming check for the leading underscore.
 */
@Suppress("ObjectPropertyName")
private var _widget: VariableSymbol? = null
