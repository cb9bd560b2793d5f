/*
 * Exposes MiuixIcons.Symbol.Tv, filed under the Content category rather than Core. Its getter
 * creates the VariableSymbol from a name and an encoded data string on first use, stores it in a
 * file-private field, and returns that stored object on every later call.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Tv symbol, created on first access and cached.
 */
public val MiuixIcons.Symbol.Tv: VariableSymbol
    get() {
        // Checked before construction so that the data string is handed to the constructor at most
        // once per stored value.
        if (_tv != null) {
            // `!!` is needed because a mutable top-level property cannot be smart-cast after the
            // check.
            return _tv!!
        }
        // The category chosen here is Content, which groups this symbol apart from the Core ones.
        _tv = VariableSymbol(name = "Tv",
            category = SymbolCategory.Content,
            data = "aULQ=?!lNVb4X6hjqXgVNVb4RFv%4EC5R!`C&~:!!5'P:!eB#PGm9%)!B2!!&!eG%~&~}#3DXu~5xabYcnC/>@E_vit*~+#PI%iDz!3t*PRYkr`'CHJ*VYkUB:H(]&pG@}IJ=%T@^E^(!!)!W'@<l!K!p#LH%~i#`13S`GRg2!+!{g%~}'44=!i#t/84fUGhw,VV@Rp6dhKl!!e,!!v#;[?P]GoDf62b?*QH{J|T9%k.Z!DqB!3tS`W9W%QM|;}Aesh'tK.s.~Q!o<#PC-AvQ,,p>k,63b`R=-+'#q,!!'O?auxhw,Mh?%:8!tp?Gx%![#Gxf!g(eJM%)BFs<(H<EP.!s0Rgn6#yaR_7LLWa<sZkgCvuElUekmBU<sZkM6[v<X*!n(P#}.`xNRE<n9E!Q#l!2&@<Y9J#d98#N+@P2&D<&:<.VJ0#2%d[H#@''/A)cUl!k#*4YQ<.F.F~r%kJ3S21YEW'C{w:c/7~]Pk*dx.RB.iP}(qRQ9'!!&!;{.UxzQ18V.G~P#h!~%w:kgF.eV-X9_Hi63+Syh9%.#|+gkD.R(JiTHt8UV#+?h;?*PU!CAjbXQpFs7FYvldESzkb)W<[1~~+;''C}Xnl^`UhQ(W*O'sFt3gl_L4cH-@wGG38Is5(DMphX-fxGG38Is5(`L6cIZHxB:s+H&g=L<J]&-,wqD,~@!x)&Z_nK/E/6Su;i;2@aX?l1%59pd*jULua'PRMZRN19pfiGAlbF-~viDR+2hV%[+,#ace+3RW3F_b<uDSEk''>u0,8jr&~k!L?t;w3_.9T'Id[F!2!`!Huh7Tju;i;d)5V;Ij^j7(pSg1!1:#(AH9)EVRjdhh)A7<(5MRgK#<BVR%6&VH'*It[U&X.^%,8jrnPx1*cnXnU2Ra5Wj8h1!_!Y%",
        )
        return _tv!!
    }

/**
 * Starts null; only the getter above assigns it.
 */
private var _tv: VariableSymbol? = null
