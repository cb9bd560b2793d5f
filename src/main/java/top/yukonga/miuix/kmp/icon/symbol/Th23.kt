/*
 * Defines the Th23 symbol in the Core category as a VariableSymbol that is created lazily and then
 * reused. The extension getter on MiuixIcons.Symbol tests a file-private nullable field and builds
 * the symbol from its name, category and encoded data string when that field is null. It keeps the
 * result in the field and returns it, so callers share one object after the first access.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The getter does not use its MiuixIcons.Symbol receiver; all caching goes through the top-level
 * field below.
 */
public val MiuixIcons.Symbol.Th23: VariableSymbol
    get() {
        if (_th23 != null) {
            return _th23!!
        }

        _th23 = VariableSymbol(
            name = "Th23",
            category = SymbolCategory.Core,
            data = ">.1PI<S)EVvXs<XFO^2k|GDF#Y,56C/k-;-v+D>[;!lDBsu&>4XhP+?E^E!!Y'%~?%:.`g(*IJnXLMk=Y3X<1~A]#!qy%~=%iDV~2fks_3h{U;s*^+#P>%iD?%n%2~4SSg?'.D;WPX]g-QV~tR)!Pm&!VTIr[|S[T&^mbQq*D4:.)1%P'%/?U!Z&/bs&Y2h[:.,1&~V#t3Sg/#4B6kA5:]c&_|:..~4+:.1#^BDi>AAKeSryuD.~R/#P=#T0W'<![!nv9K1#z)`p[nBYHCgsR98E^~J#NJjQ9Fd!%P,!JBSg+!S{Sly?S-]y=5`!c&-f;[^(UJ%~;#FJ!!_(FJ%~,!38|[&~Z%#PS!3%ZVBV%P0PY.?!y#oRjr^%E5jr##WGRgX-0m#PH!?~AQ&!|'Rg*#U+CSI<yP,7:_>Rc/4P#!o!GSSg-!U_pk-!c!m#U%ZXsgz'<c*T{3R:F6''t)UniD=~B!,#ll9f20#Y7'u0I74b,SYEt?|T]<ZRh7{oSg;%t)BY]`_Fa5Rjlg1!_!,<h7Sj};+BdEk'8;GG,8jr&~O#<Vh'9F>:n+-p>:k!A!@#VZ!w+/W,/H.=f4p)GZ!wiD,~z(#<`58BF='I^[V!2!`!0<,8eg?Rb@R:{'L?1j,8jr&~/#KS;l#BMhA,MqqD,~@!J@2YlU=Q9-R<K!k#I15=iDE[P%~Dn9()=vll:F~[7!A1ttv3<&d&Y@j9W~9&LBLlNJBPq%tGLi!/DBq<k=~[n(QQ00b5'&P:sw)WiW7AaiW8UvP?I.,F]XtY~rj#.1TP8'-Ee0lD9PH([h@BY4rUS!&=y4>[Ap@i))_4A)88V:LX31LuM8<vM@GVWbqU9I(PA)b9!S@<wD#&KTy]H)x.EUn_O?;PG>qDH)Gs`'VE}4SYfuqP/#`!^%,84mkQp6Ohz'[<(<,8jr&~/#OS[l'IMhB,At^EO#_!Y%h7Dj4;/6`)pU9IX0)7~oSg1!Tb=UpKEE.+4p_:H)x[<(5MRgf&8;]0Q2[maT/KEb'P@!J@GZ;tD]O1W_u;-/J@F-~viD-*;V`'@ArbRYauyP*!A!W/V~b(h[s&C.`/:.Lx1Q&/=)+QP2AEE~V9^9q%&&&:g!+B`h)!m9E%G0]m=UbU-Qn+AjK;c(XJePt,ogM%h9zQS2}D8'>[A~s,C?U97,XXAjQ9G!#!|'Wx4P01IE=Ug6G!X#f/Vg}('S^=L#t?ORa/v9-%UJ}Pj*@m4P}::.T&*b-~r%wg3ST+]Pj#X#(#;.YJkg.%H.X#d/{.V-KxuP-*Rsg*ur8#"
        )

        // Returns the field rather than a local copy, so this read and all later reads yield the
        // same reference.
        return _th23!!
    }

private var _th23: VariableSymbol? = null
