/*
 * Supplies the Delete icon, filed under the Core category, through an extension property on
 * MiuixIcons.Symbol whose getter memoizes its result. The first call creates the VariableSymbol
 * and saves it in a private variable. Later calls return it without passing the data string to the
 * constructor again.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts as null; the getter's null check is the only signal of whether the symbol exists yet.
 */
private var _delete: VariableSymbol? = null
public val MiuixIcons.Symbol.Delete: VariableSymbol
    get() {
        if (_delete != null) return _delete!!

        // Reached only on the first read, because the check above returns any cached value.
        _delete = VariableSymbol(
            name = "Delete",
            category = SymbolCategory.Core,
            compressedData = "?./!N*4P@#<GK=@W#lvX}>#l!G#c#l5n9t]g{%d[7W^@JF'*JjtgHA.>~E!!7!H#'!/!<#8T3Pp!;K#!&#r)';RF-DKJ]PX-bbnXX9UQM1rd6:#&.#Wx!!*#q]DC)E]'o+p:`;V@yW.ZJE_.^XSg#%t3%P}Kjr(~:!0:.(-!^%J_T0.sP)/cJ&=YU5)W[gAPS!{o2!aLfdprN#B?KSn1RV3S>._9{@R>PL%!]7D:D0c(<Qy/#]g0:S3;dIc((Ps)Q9Y!Z&w:G!fN{oC!vKX]'~B!M!9j*!r(naI#8s-(.!H#sg#!JsF~|:}H%~r8p?%PB!M!(<k!I{mae!:~|h%!C!C9!C.1mPdB}DIT^G;[B!}HjrI'|YE^S#.1Oh#!70Rg8M8sk'2ZsF[-Pb%U.KNJYZMx5Q#5qX-i+/!5kTZ5CGo7Npj<Y>F@KT_CI^;4wG{jy?7)FSX5q0h7{oSg1!k?%UfIh?JWxd0iV,xj&k=?nhG-@w5ER+w[;&t*ws0,|D0<-8Fs=(6MsgZ'@Pq#Q+<VMU8MRg&!W##*GZAtI^H6eju;0635*.C~X]X~a&ay6Zwr{:d5`j-ir!c!j%193sEUPL3bLQS'?td)R[%%<3@#U-Oxv9O#2si#q1P4:T?!KnE-*wiD/+wd<iE<j[6!Z+z)xZLXWhM+fgBoBaRyb]ku~Q^:w.>(AM4]e)>BP;M6zpwn.]U/@,okosI0KP6%Q0oVQYBjA%^5B_;>&IiD(~[29E(~0!ZPiTp=rEL+Mj?h='Q~y#H0nx(T[G)E5&>!4#QY'p+h')k{E=o=1/=+:fosl*V?cQ0!Y!^^#6Nb`'<H/?gS`n;[>4`_k9N)!5yWm]OtU3[XZ90!X!p;#6K[z#r=z~>%61zEP,ZuX0e5@EQT{F=)VSoG/;K*fM*>%IiD(~_9U[x~U+1n++`U]Pz'bJ|SeI7?AR44;GS3C{1Q3,5n6ZYu'h^'s.(Tf644ORt6~Qo2M<W:]&om>R*PXP,64]xk~Ap~`'<H/?bR{]Gt0+WVPWw_@@U,Ip!"
        )
        // Reads back the value just assigned, so the first caller gets the same instance that
        // later callers see.
        return _delete!!
    }
