/*
 * Adds a BatteryNew60Charging extension property to MiuixIcons.Symbol that returns a lazily built
 * VariableSymbol. The first read passes the symbol's name, the Content category, an encoded data
 * string and a number to the VariableSymbol constructor. It then saves the result in a
 * file-private variable. Each later read finds that variable set and returns it directly. This
 * follows the same check, build, store and return order as the other battery symbols here.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * File-private cache for the symbol. It is null until the getter assigns it on first access.
 */
private var _batteryNew60Charging: VariableSymbol? = null

val MiuixIcons.Symbol.BatteryNew60Charging: VariableSymbol
    get() {
        // When the symbol is already cached, it is returned and the constructor is not called.
        if (_batteryNew60Charging != null) {
            // Kotlin does not smart-cast a mutable top-level var, so the non-null assertion is
            // required here.
            return _batteryNew60Charging!!
        }
        // Creation happens only while the cache is empty. The encoded string and the number reach
        // VariableSymbol unchanged, alongside a name that matches the property.
        _batteryNew60Charging = VariableSymbol(
            "BatteryNew60Charging",
            SymbolCategory.Content,
            ";M2~N8e{}Pu3{tfjP01D~@_a~1z0KVYFaZ59%<%U193,amUP}:.g2g={J&2K,#5M#!/-nv(*Khm+V.9Q<T]9C#J[c:?4{o8!0mu3SP~&wuLy@<.kGCPP/!U!]J~Pl*'5r)q,Q~8#,8jr(~/bjr&!%%Rgb2=zK[(~N#x!&~U&q@`c!bvQHU%P_g4BTF>y@<l?%~S%jrO_Hx2!SS%!{_WGYg7R}8EAdUxGI%8GRXS9k#^ULPh=+sx+n{7??koycY~Y*Es#/*RgK&0mmnLX:!nv0_oD7%^:qTkPp?#c}%-#T%62F*&*(!0]7'rQ=5wrw:{Fh)p%K5>Rj1,1-!Aj%!W+vnT@=!l;#!d-!SOWiHBU6M_g-dK)(S`%jru!=5[9:uu3/*.dl+1jFJH;.0D(QQl#iDK!CCD,NB#!p1E=NQW.%)U&Jj//-K(4gkkr!#LX9:x/}.m.lQh/OEB['P9&Rg%w}HkrU!H#*P6-qu]iOQb9k#O.6UVE;+1z6:.!dt53kUBPn&-%`/FJfPa(%Q8'/4}P6:iDWE[|D[;!!!A70m)IWEtV_Tv1R?mG]>SX|rU&A?ePW-n~KS<AO[J#m4>VlQs=mDn+<1jm5M^[J'STtte/fm`'iI;KC],&tRB;`!Hu.8lm4(PLua+T-wmD^:r{TlKO'5*Z@t4]r+{+Zjd4l)'Z!wiDEBCe=(5MVgg!5*X]Q,Sj6R&6(sw~O#=)<(5MTgV!P)oVnXnU`;a5)ptgV#>#FZ@%Du58jr[g;%yVFZbnd/>4K_fiO)35FZ~viDm~z(,<_5-Sb<:F?E[#U'u0,8jr!F5Mvb'P/&,<)7D_cj=FSEJ'8;GG,8jr5Pn/L]m+pU[;%6Bm6~*!64`Rm7{o.~()Yp;l(Bbh&-+wyD,~@!x)&Z^nzE32E_#;r!_!,<j7<s&~7,2:.UOC~E<.MxRg')|+hk>{@#U-Nmprv7_pahH.nh}+Tc/Gf6{r>~,~IwGG38Yg`R*W@:q+5P91m8e9)mVSzxvV.Z#us25_{j%Ua(7SJ{7h8,4:H'bG0]*#!w{.7,6)ATB:oV2YvrD#?4e_Wkc@m:F-4wv^08yrY#d@l!{#>?+tx-<p|;(6`[`RJ5C/!)qGE%I7lr&~K0w.4(PLwaWP}/q0a5VM_=DHKb]QT'q0h7{odg|%V]@,:fp/]42bo~/#N&<(5M|hgS@!U/U-IxLP7,q.ITL<L]V-Lx4Pk!A!z)VZHxwgr+D&cjH5J]E-#wqD,~I8[R-8jr>~C(|j:>:FA/B,@tMEm~@!35&Z]nC/a.4Se;c-/5E-~vVF9&`!_Re071-i480:#&P5#0)1Q9#!M#mJ3S08w.B)SX5~%!Q7#@u)rYzr,#}G9j'6HVr)>c[[s%rg^n,!.7}P6?HP*#^#St)1X9]!R%-7&kjD+h8#w,nr2&sR+;(",
            1995
        )
        // Returns the freshly stored instance, which later reads will also receive.
        return _batteryNew60Charging!!
    }
