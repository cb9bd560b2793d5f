/*
 * Provides IcSmallWindow as a Content-category VariableSymbol through a memoized extension getter
 * on MiuixIcons.Symbol. The getter returns the file-private cached instance when one exists.
 * Otherwise it builds the symbol from a fixed name, category and encoded data string, stores it,
 * and returns it. The first read therefore does the work and all later reads share the result.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache slot for IcSmallWindow. It is null before the first access and is assigned in exactly one
 * place, the getter's also block.
 */
private var _icSmallWindow: VariableSymbol? = null

/**
 * **IcSmallWindow**
 */
val MiuixIcons.Symbol.IcSmallWindow: VariableSymbol
    get() {
        // With a filled cache the Elvis operator returns at once and the long data string is never
        // passed again. With an empty cache, also saves the newly built symbol and returns it as
        // the property value.
        return _icSmallWindow ?: VariableSymbol(
            name = "IcSmallWindow",
            category = SymbolCategory.Content,
            data = "KxE&I<r9[1l4N^2kz=@WvX[1#Y14Es_!;%U~{'bJs&|,Dsh'/8&!QI!!Q5#P5##s=P,pyitJDe~i.#G?>!yT*!II!!R'Oh/6EdeYWI+G7Z#!66%~9,;[Y!rK*Pa5F_;o6IZPk';%!hY!:.2!Ghwa@.8%CPUU>:my^UYGR90!u-Q9:%}PoR,P`/_(`Gk90!z)Q90!S*3tR9~(U(q8RJ)PW!TN#PZ*bvw-W{(?u8|UzPW!i>!!t&=95-1?&:l*E?)#s%<#?/t35!@]YuPPH*k<MiO+i://`/*!k.~v}D4&S_C;K)>4%-&*jDY#)1t94*3E7*j@//-8?.&P:#Gx@!3#f!#!'!Z(!!!)EMQ9Z!5MQ9z-6{Rgl%GxoU{K:.Z!`/u0.84b,SYEx?|T^<Y%i7{oSg*(x)BYKcgFa50p@h1!_!,<i71p};PChEk'9;Hu,8jr&~u%>Vh'9F>:n+-pmPY&`!^%,8~o#;g4(cYWLFi0j7~oSg1!v.%U@HMbjW+p::/#`!^%,8prZQK5dhi*sG(<.8nr&~*!U'm0#6&EmSBH&V,Q@!>#FZPxB:W,TBF=p6i:F-,wiD,~'>;G`59B?kBH(VFS@!>#E-,w//x,BE}Sf4v)WZPx#P*!M?(<#6'E('(Id[U&A!@#VZCwq0p7gprmWQzhR/X.1<48=)>(GM*iM.CwxG'<v.5U/Kh?EVYj(iV,pMk>7MRg&!5*<#Q,'b&R%6BmF~*!A!55VZaudh42X_};H.V]E-~viD9&oM3l.D_4_Xcn!//#_!Y%h7nrZQK5dhi*sG(<.8nr&~*!D*m0#6&EmSBH&VhP@!>#FZ!w!/s+SB>=f4t)GZ#wiD,~z(#<`58BF='I^[V!2!`!Huh0B15i#(V4CS=5jr!!!!r!8<X4z3:Qi=F.H~2!r!!!2&WGRg1%%K2V1W{s(0.7K&J>1?|Q,;'te){Gy<L>FJuVS<i#+*K!St-1=Vz)VZ:y*ZS8Eun0s!OS)7/7S&/?!",
        ).also { _icSmallWindow = it }
    }
