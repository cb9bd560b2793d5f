/*
 * Provides the BatteryNew50Charging symbol through an extension property on MiuixIcons.Symbol. The
 * getter creates a VariableSymbol with the Content category the first time it runs and saves it in
 * a file-private variable. After that, the getter returns the saved object without running the
 * constructor again. The flow matches the other battery symbol files: check the cache, build if it
 * is empty, store, return.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts null and receives the symbol on the first property read. Because it is private, no other
 * file can reset or replace it.
 */
private var _batteryNew50Charging: VariableSymbol? = null

val MiuixIcons.Symbol.BatteryNew50Charging: VariableSymbol
    get() {
        // Short-circuits when the symbol was built by an earlier read.
        if (_batteryNew50Charging != null) {
            return _batteryNew50Charging!!
        }
        // First-read path. The string name mirrors the property name, and the encoded text and the
        // number are passed exactly as written.
        _batteryNew50Charging = VariableSymbol(
            "BatteryNew50Charging",
            SymbolCategory.Content,
            "Kx1~N8e{tt.ZqXy/G2:=eW/^~/5yz=|VV.lPV'`g)j0,iJ(Qu-/tu,;V#!&#WGag,'9?ORRJcgB)93Bw-8jb7Z;!D2!!<#4DZo.81h`!I<cQY2G'2FzAkFh*5_lg,!%B7h#!2!D#o2O!D#FJ#!{VT`{(<#W'+_H#q,trg&.AcFHCF'2F!dY)hV`%Vsu!=5*!<XA%I9!!W&#Ps#p7J>OQKEo4X#xst%#5>*A)(!(]R&6L.cPq[/ZFx&;jf4_LZ_b/-![K%!FX?~0'FJJ%B%2k7Gldm;b9}FR(SF8uWG@[&Pk#;[M~+_4P^'@PIj!Gh~|;ZGC[VPk#%~O!.R0?_9]'0mK!Kl`(;_3IatV~4%_F/0eS^M!!5*Q9l#kJC~)]rbFj,8*P92|1wM{.E1%~j#jrxngk-!`?{Ae.Y%4SG?>:,*oULQjD3~&'iD|%dVwR6R.*#VwRAP1!P)#P&p|oTg-#](;!J7am9T{%EPV&|9G-/iS3=vJQ9!sV_Tv1R?mG]>SX|rU&A?ePW-n~KS<AO[J#m4>VlQs=mDn+<1jm5M^[J'STtte/fm`'iI;KC],&tRB;`!Hu.8lm4(PLua+T-wmD^:r{TlKO'5*Z@t4]r+{+Zjd4l)'Z!wiDEBCe=(5MVgg!5*X]Q,Sj6R&6(sw~O#=)<(5MTgV!P)oVnXnU`;a5)ptgV#>#FZ@%Du58jr[g;%yVFZbnd/>4K_fiO)35FZ~viDm~z(,<_5-Sb<:F?E[#U'u0,8jr!F5Mvb'P/&,<)7D_cj=FSEJ'8;GG,8jr5Pn/L]m+pU[;%6Bm6~*!64`Rm7{o.~()Yp;l(Bbh&-+wyD,~@!x)&Z^nzE32E_#;r!_!,<j7<s&~7,2:.UOC~E<.MxRg')|+hk>{@#U-,SIQK!)>StC(+k(mVEg4vVe2,uC/H)fUt?D#@/C{;;/1*:eSI#>#&-cnh/_4:b6%f4]ysYquqim7Ip=iN<nhT)J80<.8e._U:MGh.+xuE%`4q.YT(Io.#)Rj`hc(;)<(5MChhP@!x)FZ!w1Es+G&`kA:mVGZ&wuDL~@!U/E-#wd[6,j.xRe4oVVZHx(P*!0&w^j7{o6~O#l?=U'I'/o+1p1QY&w.=U5MRg6!<%{VQYMjMQW3D_Hh|%U/E-~v8H>'`!GG,8?m7RC:f)%VrGQ%j7}oSg;%_yAY(id/<4C_p:;%>#FZ6wHP*!{(8i%0^+1<G</E?%]#i#)1Q9EPz,'/=(O<,iE0U9#!:-R_K&J>NJVPO5/tR,d<J&_B@mKQxDAv)~6",
            1995
        )
        // The assertion is required because a mutable top-level var is not smart-cast after being
        // assigned.
        return _batteryNew50Charging!!
    }
