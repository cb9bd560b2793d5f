/*
 * Offers the UploadCloud symbol as an extension property on MiuixIcons.Symbol, backed by a
 * file-private cache. On first access the getter creates a Core-category VariableSymbol from its
 * name and encoded path data and stores it. It then returns that stored object to every later
 * caller.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The property has no setter, so callers cannot replace the symbol. Only the private field below
 * decides what is returned.
 */
val MiuixIcons.Symbol.UploadCloud: VariableSymbol
    get() {
        if (_uploadCloud != null) return _uploadCloud!!
        _uploadCloud = VariableSymbol(name = "UploadCloud", category = SymbolCategory.Core, pathData = "qRBWSX^Xt6;44),S:4#5:7>[6QRPH#g*!!Sgx-J_Q9-!=#oJ~vTR?!~v:.)6M%B65Mg:l+_(Vgi#+18#},}40P/#i,o2Y!O+!!?#l%<PY%:.S!gk>.S!`/NsS&#!A[0?{3^9cXf+#PK!'Awjf=A[dAdd/!F*Xuf%j1Gx'P?Mth%!8%RgS!^UYgS!0%48!!0%Q95J2(_J&*2?vRq%v9#!'!l!}H_B>[NPg&v5Ta#!T4%~l%Ha[~U%}]U~>5O!Vk=5=9f^6M^9k#ua<![;=.>P]&#@@];._9T@Q9n!,8d!y#&*]9APU%^EF0{ay#Y9TP&~)/TmP!#%b!FUG7kmQP#'4]'~~D%QC/GM''`/wg?!;#FJ|!j1,yt&%~Q9*_srr~D&f=aPe0w6Sg_-hb*Tz(ZRj7zG}l?[+~WUNHRcL_ZJSRb5[1bm=[%~J#i@xhD)M?0<.8]sR)6We],#FBzjr8w.=(:MC[e&zYjr%)9&J&Z-K!i#31r)*_Y9#!c%-^OGg/w[5U:AVmoUITi0P8|u*j71e:sV78e#e0o6Bj%BHso(NTZFH0}UA#F'o:V-+bf%L>#Pk#9=jbrR@!m:?~xY~rc%vQquh6~.wU=H=?kTY`|[Z-}U1#!&!;M+QM:&;A*bh%GM8,U-GxeP-1f9r#}FbK>X!L8ih0}Xl>FMfhV!RCShU&A!eyhWC?RRh7%p^ifG~[%&I8/GG0vJ4(PL7bZW7wIE,~@!>#FZeN<uh7#p4;mBlbAR@!>#W*B8^%,8Vsi'>?)Q>(#LSt'61:6(PL9bkW]xaP*!%7NRf68sH'AFW/X-bx#Pd(9EI#2!}<k>'I@:Y*[c7G'6tJP'XL5b'Pl200)0Eed>bL@4OX^g/!rcYQ3/m*l.xR>:y4m+xR!;!/K[r#A:E)#VW<oF].3&I<-Dpx#V=f_w-#7e4i/!V!9%")
        return _uploadCloud!!
    }

private var _uploadCloud: VariableSymbol? = null
