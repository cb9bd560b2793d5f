/*
 * Provides HtmlViewer as a Content-category VariableSymbol, built on demand by an extension getter
 * on MiuixIcons.Symbol. The getter checks a private backing variable first. If that variable is
 * null, the getter creates the symbol from its name, category and encoded data string, saves it
 * there, and returns it, so every read after the first gets the same instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Lazily filled store for HtmlViewer. It is null before the first property read and holds the
 * constructed symbol afterwards.
 */
private var _htmlViewer: VariableSymbol? = null

/**
 * **HtmlViewer**
 */
val MiuixIcons.Symbol.HtmlViewer: VariableSymbol
    get() {
        // The data string is passed through to VariableSymbol unchanged. Because of the Elvis
        // operator, this constructor call only happens while the cache is still empty.
        return _htmlViewer ?: VariableSymbol(
            name = "HtmlViewer",
            category = SymbolCategory.Content,
            data = "D<t#n1UhWl!GQK!5l4p>@Wu+NsYG:!&*j6<83tGJ9Q,!fG}iw,=!i<3,>,En;[prW!D5;[['.pd;3,n!1Q`iT9C~g%?1B&]+?hT!L)4P}.M[=~6&=1;;Z&Rm<PK)}D].#Sr9/*d3N2LX/h+_R9`g1#@,=%*!ZsM%SJ7hE0FJ0#A#[-NR)!!n>R_%88W'61Sgt,n[<;x:l9b&CbGW(B_FG*^u#!<!%~)!`G2F*~XPF/MSl;1P[ED&<FW9X~H<]#w9|jw:_9F#M(<TK.-~I(;[T!3t2EK*rB/k~1TV<8,8)!LH'!j+jQZBnQz@7=F=ry|r;!2F0!dSW@=!&%r*t?JQQ#9E)#O.%%8,?K'PT`3/J*%Bsgq,0P^(6_[!9'G.#0b/(E:Qn!{Rj9U&I?ZQA?EQM101s9c/'~8#Q2*PM(h]M%7'CboRs%04DPe/4]f)KB9ju?xUPRxDvQ[.y6i#L+%ES!S02cRYydBR*73ptg1!_!Y%'7Hj`:/6Ry^X``(0N1j<.=z?TVYW,i.F')3HR>RLua'P@!V]E-+wP]93DbGRR055U-Gx#PO#v[h'%BOhQ,PxLP*!A!6cbRo9*RV3d+cj@<4PI#;?TPd)>{2&g*|!@<d!K<Ohl1qJ+Tp2oFS,b<Z9T+*]m(2*C;E0#4?R]@qD{#b2h/0%l<jj'=/by#T#:F)~8TBsY'U+;;)1vrG*/pt!{'p9Huu3ngb#x8Wx5PR#yPh7Uj};b@hEk''>GG,8jr&~k!j+)j!6W[pRL<yPH*?_C;o15EC&K<(#2,bu.:u%3h<(5MRgV!S02cRYzdBR*73ptg1!_!CG'7=_viCAf?FSS'Y%h7{o#",
        ).also { _htmlViewer = it }
    }
