/*
 * Provides the Translate entry of MiuixIcons.Symbol as an extension property whose getter builds
 * one VariableSymbol from a fixed name, the Core category and an encoded data string, then keeps
 * it in a file-private field. The getter looks at that field first, so the constructor runs only
 * while the field is still null, and every later read returns the stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Translate symbol, created on first access and cached.
 */
public val MiuixIcons.Symbol.Translate: VariableSymbol
    get() {
        // A non-null field means an earlier call already built the symbol, so construction is
        // skipped.
        if (_translate != null) {
            // The `!!` is required because Kotlin does not smart-cast a mutable top-level property
            // after a null check.
            return _translate!!
        }
        // The data string is passed to the constructor exactly as written; this getter never reads
        // or checks it.
        _translate = VariableSymbol(name = "Translate",
            category = SymbolCategory.Core,
            data = "1__9Y9##o%%4}X}4j<c4l4#Y#l#c#l!G!5<ITI#YLKS`)!z'#P#P)!.I2F(~6%:.2~h.D#x-EMxk/8A!_~.!X!d+%~a4mm%P?!^!t;*!D!_6](-(miRJ.u+-LF/7W'~'#P0)CSx'4!`!lK0,y,G'LtYIp6dm>J:.K-#P-!om%P/!>#G'{K(#hW#!h'_B,~aP<-6&zhd({#n5N2)!L(iN0#,8zAq!g#tD!!#!Y!#y_U0!.#h'ZND#P,zAUgB)tU#Pm&iD(~jNiD(~:(iD=.-s#Pv#Q9#!D00mB!~5,yy'0m#P&!4P#P&!m%#P(*Rg8!q,%~H#q,Gx@!q,D~4#Cd%!OKmX}A(#](:.@!&*S[H#6{)!i#)1G!X#w:*!9QR2G!9r!!w6#Py3%~%~<#;[-%?.!!?!&*;[X#`/:.^!q,1E3&6{0!=vautP/!x!P#0,DB@<t#<H^%!liD1~<!fxKA[N'Ew-C1!&a]:.(~mDvE>~;.G!:_!!5!&s>5L'G`-fKJ-%*1;S]!v3l!ePh647f~u,g.&~5%%~m+WG!!#P-!H:0/<*u[o*dB7?COgm:Wx]|/U,y+M=aBqmFP`@C[M+sUsQZ#]#'^E.^PI)Y~rQ#/?EHT?FB4xWMcj^x&b{y<P7:@l['*e[j)5,*V>AsJt&|A?/X4qU:QC',#M+xdQj{:04KQh-;W%^E1l:.#h+cg<Hxnb`&L~#s26_N:g*jbVZ4?UPD.Qvw@Tck#?1';50%;t.<&K.!;i*+E^%88csG*<_0:^#%7<iD![@t[7&*v{&qB{VX-Mx@P}-Z{xh,=@V<Q@4n1V?h_3>KHV@pX3b5jv9K~4;O0bEHW6_y:k-'oO`x9`_3>%N[){*Wc5^J0Q4~X[g,]l*oj62gBc~rij5d_c)2?Hm/R34uu29.70:GACbtYJMH;Z%h7apxa&s1Ru3^Q_5/4+[Xud9n*_P-UBOceClxFR44)rdW9-_%P<Hq,L,/`/Bl:6+ietl;:S)YQc6VgD!]QA1c;v3FP:1#i;.Yx%%C5{gpRH.'t6ZouJ:U&1?4Pl1C?+TXcY^}45MPhb4F4aRx=(0P1xU-UxKu]#)PM=%o1Fs](tR=Ez-pXYjD0LJTP:'{D8*#^B.J~Q5OtA/ij_kuF5?mQ}6p;g5]_YQ`/>.X'7Bui.8E?y#c(+K](#P`!.(xKd[/86b,SV>C/mXGj5QT,3p1jw,=!3!e0XuQ9&/GE.(78C!IQ=.E~s&)B4i!)9!H#2&t3%~z'[xi#.1UEmXEjw:Q+j[G'KJW?SSiDcgK#b.*&H72mvPxrk:E/57)TJCBsu&7B}ik#(&=%R97?gPm(K/P,#pKl8FPsS);Plt6-aur901^!~Pt%BVs&O#.:x'[J8<Z4Ox{QuKG[+#6bVRY&1bQR7BP0{4UX0hg4[9G~d(RsIQU.Q%'7edWR[4WxEP#&C;!",
        )
        // The value comes back out of the field just assigned, so this first caller gets the same
        // object that later calls return.
        return _translate!!
    }

/**
 * Private to this file, so only the getter above writes it; it starts null and nothing here resets
 * it.
 */
private var _translate: VariableSymbol? = null
