/*
 * Exposes the PasteEditPoint symbol as an extension property on MiuixIcons.Symbol and defers
 * construction until first use. The getter checks a file-private nullable var. When it is null,
 * the getter builds a VariableSymbol from the fixed name, the Content category and a long data
 * string, assigns it, and returns it. Later reads take the early return. The receiver is never
 * read, so the property acts like a lazily initialised global under that object's name.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null only until the first read of the property; nothing in this file resets it.
 */
@Suppress("UnusedReceiverParameter")
private var cachedPasteEditPoint: VariableSymbol? = null

public val MiuixIcons.Symbol.PasteEditPoint: VariableSymbol
    get() {
        if (cachedPasteEditPoint != null) return cachedPasteEditPoint!!
        cachedPasteEditPoint = VariableSymbol(
            name = "PasteEditPoint",
            category = SymbolCategory.Content,
            data = ">{1Pe/r9o%UXvQ*Y=>[1#Yb4|F#ccbfjqXs<Jt!N]3oM(:V!;!!h6n5M+PG0T[|&nf!!q]!!vdl;'!]!h!(T/!E!i]nf0m&PskP]I^Yu1!,P~3#!+!3!2:Z#{K1IV!4%eT7-r%g%G7FJ'PrDk:5&o&Gkm4H[<!)6W!ye!!=!9Q&!0!D#XTSJ,#Bw%!,#P,>!,#L8@+d[=5LPR&z%'kv8Q[f~2,;[!!*!XQa]l#J`pG6:2?_fmK`/Y-RgR9i&xai'2F;[%#Aj}iC5jr(~)!*s#P)!9+#P(6:V%PA!nzrP7!>#,(ZNMQ5-2BqEG7'Pn'#-!;'!2!8#cV_9HiX:#NXT8+lMvnc6VRS9;~WkI7`xJQ3#iD=!-f(!VJg*|+h'NFU^CACsp'N7Uguq!!'9#PQ!9+yWY`j0dH!eO:/#ua>!He(!jIK+.,yTbJRR>@>e:o'B&!;|!!~,LH+K&!Z&dI-b#]6mPP-#.#@,iDjrP!IQQ9H~P'0]#0X?Q<g=]g/!j1Gx9!)1Q9/!(D,!AP.C_u':3!H'Q90!(+Rg!&:X5^K#;2M6:M|g~!6#*.lK.!H#=*=^E0hJ!l];9KsV'Z';E/sX<i*1b9S&hUbQ]4+78hI<D:;#t6/h&63mkg/%c4&Z+iX0t2]j)<b&u:7*%;F:(*}(;l^NFF#]<?i#,8}rj#2!-Y&k-1>4DS6!m:GZ+wiD-*c[a#.1`~@TbI/b;TRx.:*!W5a]B)BM`hT+Y/'-4wn^q8B!w9b(6P@#3?yg&!8155V-;[uP(*N[J&ULuaFSL?Y%e0`Xa#I0s4#SI<B:g)Z4^UMJw.M+RjU~@%K5S[,+|Rs9k;GnlTD1HPC(-YKl9F.#c,-wEE4%_!Y%h7LjD;/6`)pU9I+G)7~oSg1!S44(gIh?JW3pc:i)f1<(5MRgH~n/L]m+#S5%%6xr&~*!j+r^h7LjfiIH@VbRl2Y%h7!pSg1!M&4(PL%bLQsGc:T%,,<(5MRg&!W#*FV-Jx_:N7*sV~k!A!@#U-Gx0#/#^!]0-1+:4(QLua'P@!>#FZvy.sH)_??%f90i<.Q[y#x&W?-%N#1)9T{Dx;C6odGk1BNif3BFxsV3i9P#7MyDL#FBB&::Ibi',I#]:'%EX#e)*&A<q=UK3V:1=E5,Q4S>.K^U1R-4EQa/jU%P?,.Fx-C{&:='1Ef%v%hh{.B{*:i7&7&ia&o4iTiD%~#&vNM^n1m[/'TE%)gPf(ePo2#p%i{8m:F-BcN.m#K1f=6McgU&yNu0v3b({9Z&Ty,XV`JsB(6v!l2DR@-[J5cEW%N7dlR9wD:#h9X#O#-YsgH.i:b,wkL0g6EmA#<%@#U-HxU9-*~xHTp=dhr,PxZg*!B!hKwZQx4#52__2j]2m:F-!wiD/#LS2>SE2y^XanAE,~@!bKU-Ix&:]-Qb#SH.AQU-Xx0P*!0&0<,8nr.~p#Yp@<j(#F%-3t:.,~?!/5&Z5tL]H66plg1!<)5UPLua7P/&-jB6;p[l6M]g&!W#@#U-Gx!",
        )
        // Re-reads the var just assigned; the !! is needed because a mutable var is not
        // smart-cast.
        return cachedPasteEditPoint!!
    }
