/*
 * Provides MiuixIcons.Symbol.Restricted49 through a getter with a private nullable cache. The
 * first read builds the VariableSymbol and records it in the cache. Later reads skip construction,
 * so the long encoded string literal is passed to the constructor only when the cache is empty.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Backing cache for the Restricted49 getter. Null means not yet built.
 */
private var _restricted49: VariableSymbol? = null

public val MiuixIcons.Symbol.Restricted49: VariableSymbol
    get() {
        val symbol = _restricted49
        if (symbol == null) {
            // The name, category and encoded string are passed unchanged to VariableSymbol. The
            // result is both returned and saved, so the first caller and later callers see the
            // same instance.
            return VariableSymbol(
                "Restricted49",
                SymbolCategory.Content,
                "#pKj,8mgKl=I`y:1=>,;5d2~X!>.C!8#6{Sg(~&!4P#P&!=!#y_U0![%!!t'RgM(1I:.W!xh;[g0s/6sE0f!J&[;ua_UUJ#Pc#!!-9%~1PEQ&!F!M+Ir'!~Cko#!muosoKB[HN1(Q9*#t3;!sZ'P@Pp{%P,!,Ev~.Rf/#]w~;(#]j*d.&~.!;!l[,>pRbgU9cP]Q:?1%Wh!![+]8X%t7PLB'#PGD=.>P<%iDS!f=*vBSd6a*Qzua>~/#jr*!)#4,0m6{<[+%I>!!*!f0%~d,T@jr)!Dq:.J&ddy'N2t3XZ{U-ji75YO?yRzhL.S#[.`'R14;YLdbARUT>F_'=V7UoL`+h'hQ%v%=E?|Q0BZ:|'jx!S!(w.3&#-MnU-fxv^v9'V4(kBuy{.`(1#{3Vm`RLcT]#59VbTSJ&FVPB8Gt.+|(~^p8yx*&7/W+Q),aLad;#/W?,DJyE-~vN:C5S[F~B()7W:T#6@^X!>:Ry45pG'2FsPuVrYrri0e6[g8?sPE!n!z9,!i!ZJoDh]pRyGJ>8,Y1C>?J8RA<?E?OW+<(0%Dih4uVyG2F8,&*?%>RV!p9*Pp#-YllZ@e(#P)!U!T(BV,4XS%H1=h0-ScjQC>#=PuG.>[4W'wkOMn+GW@%6sY~vYpr.XXG6E+KM+&Z@%i0^~n#qr|gMXPJE^6,2VA%80Y~r@oDW,|<dl_B]J9'+B<i8:Q9#!!!]@ZF38bs-qu*3mMi!!b+SSFekkV?Fe}li6Y!t;2K35J->w7Gg6wg=(=M}gz*]cq]D/LpEi`9>#"
            ).also { _restricted49 = it }
        }
        // Reached only when the cache already held a symbol at the start of this read.
        return symbol
    }
