/*
 * Provides the MoveFile symbol from the Core category as a cached extension property. On first
 * access the getter builds a VariableSymbol from the name, category and encoded string, then
 * stores it in the private field below. Every later access returns that stored object without
 * constructing another one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Serves as the backing store that the extension property itself cannot have. It is null until the
 * first read.
 */
private var _moveFile: VariableSymbol? = null

/**
 * Miuix symbol `MoveFile`.
 * Category: Core
 */
public val MiuixIcons.Symbol.MoveFile: VariableSymbol
    get() {
        // This early return is the cached path that every read after the first one takes.
        if (_moveFile != null) return _moveFile!!
        // Runs only when no instance is stored yet, so its result becomes the shared object.
        _moveFile = VariableSymbol(
            name = "MoveFile",
            category = SymbolCategory.Core,
            encoded = "lrbRdX/Z*Y@WGBn4:@yBf<hjqL38Xg'!j6PLuaxay##P7E0pSgI[^(H!Bs_51H0#%=Lmf=DCtrB%LXQ9(6t3%PH!b[i'-!]H#P]&0@W'0!0iX'a_z]<H3h#!)!h!vE3,>!.o%~W!#RL(P#Y]9:4~@P.!X!8H%~w(}#~(5~3t^(NJs90!O!4#oRGJf9Y'.BQjQQv/e&8IkFh*y3.P.!n-%~(!#O'Gv%0)}P&=Lm5SHjtkt&FP#P&!W7kof6w3<!1#6,NR|(P(8u%!A%<(Ej'hu,;E!&%;//M7vg[SWL44*Q1&u#[[#!D42&[_(m,kDoL[%i1ET!IQ)!Li%!c,.R;%!t6,NbAW/6.cml=5J6!!7+iDX-}xT(xF,yVS)>#uu9wd9<t8>43&PJo:J7o(4FPL[bFSf#|/l+1m+!g)N&=(,#W/K.RqX])*&Si#:MkD5!j!)&KSTLbb7PC*CG)7E_OklIKb&SU'b%L8Xutg71N]x*7I/GI7or.~T%=)=UmK1EZ'eXrQ-11b/Rl/zE5-Hx@PT%l?<(BM_FVa4BE4T@8'D@PTCQ`X%Sm#69T{~io/fK&ZgNY^h7|o[g|%J@FZ7t+/<-X1/kUE9KYWnNoFD6Jj|g|%m:E-%ws.n*Z~`;a.>eKloKA[(~1!u.yT[GY~4SqDAE5&/&u0,82sUis6~h^+2iPup8{D#S&;.:*'{];t!/;VR>R>|b;!U#<@2Yn9<u'7Hj9<3Rx3Pi7'8;+7QjJjVEO)eY'>jE'~,!JPb,J8v0,8jr:Q&4dh-+rGM%I72m%P1!L&J>[Gn[y*bns.,~f#q0h7(pp:U7+5>XQThtC/C&o=CH|U}QS'q0h79pihR0z?hPBP=jZ:.,xn:_egTSAjDPT2-h-UCT;hr,Hx(PJ!g#1j,8<m?R`9)QH*?_q#S2')8'qKS[+#f#u0,8orRQg4@@NX-SQ%O8ius92!a!y0h7ude;B:K)0U#>;Gh7|oNn1"
        )
        return _moveFile!!
    }
