/*
 * Supplies the VolumeUp symbol on MiuixIcons.Symbol, categorised as Core. A getter checks a
 * file-private cache, returns it when set, and otherwise constructs a VariableSymbol from the
 * name, category and encoded data string. The new instance is stored before being returned, so the
 * constructor runs only while the cache is still empty.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Only the getter below reads or writes this field; null marks a symbol not yet built.
 */
private var cachedVolumeUp: VariableSymbol? = null

public val MiuixIcons.Symbol.VolumeUp: VariableSymbol
    get() {
        // let skips its block on null; on a value, its return exits the getter and bypasses
        // construction.
        cachedVolumeUp?.let { return it }
        // The name matches the property name exactly. also assigns the cache and returns the same
        // instance to the caller.
        return VariableSymbol(
            name = "VolumeUp",
            category = SymbolCategory.Core,
            data = "ZG>SH5uX+A[HhjqXvXs<s<)h%#~&*R<(cuxhU9H.T!2!M!-M!!r(f%^(Ux2&?.zri~-!X*#P9!447'/8*sH#^91Q2,,4:~a!7'j.x!c%MQy-9pxhh/WEh'5F<[z!{otDX!gC`/jkYG7!07E7Y#t3#PT&V9]Pp%b!:&ua/!/`w:mU1Q)=kJ%P,!^KR]TTE.y~r=Y^p26{1!DP#!qaJ1bX@k`Z,V|Q/%B.4~d%jrS!Zn8/S2[VL&N0?dsg!!2.%~C(XTePlG##UDp72!DP#!x37GG(KCo-{(w*48x/F)5P5P>.O+'73%1A!!C%#PZ~3%AA`O=`,io!^X(<8,KnBY/i;G+7ru#;//J#J.H#hsH)lm`'@:oV7ZTx8Pp#ZBllpKSET)HfsF'/'yZ&,IOG%gScWtt2y+!>CH,V0UC*r^h7|r5PY#(id)Ox+!z~B3ey.XwU5jt9'&!AJ.(*hZ*iOt<4lu|g}%~h*.Oca]5,n.c>QL!b}Q54qi:4-7hk]GBPP%>!4#QY1md!:',b}P~'.:<(8MXgv&M<?GJ>7bi'%IiD@%r]Z.I)7VbQB)G~f%5R9)tRgJr%s9n%Ahy1pngZ?FrEt&x38#p/thr,hgE%K7&sw~O#`!u0G7*b6%|?h?VS.&Y%h7{o(h!-:#F-bn;tE<bgF%T>}Vm-.%3;J0n[L(sK'hl#l+n%Q9!!P[*027.=y?F4&S=!bh@,a`ltf6%s&~x,`!1j!6iJuS*IR.'!//>cWZBm/;;-y<<(5MRg@%(>OGJ7+VP'jI.VrR@!m:E-Eq#]V,V1u;+/xE@,_nC[G)a[N*0kXJvVzYjrE)[gt&24cFB)T<;;e6/?0~+(nST@<[%~f!L)RNl+iD%!cQL0!",
        ).also { cachedVolumeUp = it }
    }
