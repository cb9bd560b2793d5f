/*
 * Adds the AddBookmark symbol to MiuixIcons.Symbol. Its getter checks a file-private cache and,
 * when that is empty, constructs a Core-category VariableSymbol from the name and the long masks
 * string, stores it and returns it. Callers never get null, because the property type is non-null
 * and the elvis branch always yields a new instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds the built AddBookmark symbol; null before the first read.
 */
private var _addBookmark: VariableSymbol? = null

public val MiuixIcons.Symbol.AddBookmark: VariableSymbol
    get() {
        return _addBookmark ?: VariableSymbol(
            name = "AddBookmark",
            category = SymbolCategory.Core,
            masks = "Vg@=E.sgNVvXgV8@XFb`sX#l!GI+|?BVu33IgkY-7h)14P#!;'48)Q%P_9h22?u,3mkg-6-E#S|,<,%~:#Q9A#XuoD<[|o:>xr1GC,iNXg)e#!gN%~F%iDY~Jq&FV,FYf;/6Cn;l!!g,#P_-:.]!@T)!y*``G`(6y3AI6:*VoRV98P*!n#|3#!p.{&}.G!_%>.5~tg/!p*#P0!B-3t-8U.f(::nU)PX!NX#PJ*CG=(@MH<H0z35PtGZR?|Ix`9~3l9c&y:vr)#1e*gHexa5VNFB:SSV9JPj6;[&~v&#Pi'{Kjr+~/!&y%P-!8B#P0Pc:&!?!V2T@GJH#0,Rg%P(6>V%Pm*jr'~/I;[(~>!U!WR(!]2RgoR|9/(e+*&w::.>P=8-QwZ](hg()b1Wk:?)t'Z5tt/,~|/;G`5sG?kBH(VWP@!>#E-#w//x,6)1Th;*c7ZOx(PO#C7l>IJY~3&(BHPi~y1jKdYUcY^l7<p:j1!S4#(AHQb.X+p::/#`!^%,8lrZQK5L]-+bJVR.8nr&~*!U'8u?5GP1TkPHm'PaCY^|4G_dgH'j/FZv,wr^-}xPTyF!bbREWyDC(+,5(XLcJ;Qx,VsD0qrI#a955XZeU3!fPe(]Pp#M1w:|.9?PR0Sq0l7.p(h@'+E2&OXiPb.=)>URLi4@U+&%1198{SgV7:@!Y&w%EH)/:l&h;[KWZLx#P*!{((<#6)Et&(I`[g!2!`!GG,8AmGRi;PyDVaJRRj7}oSg1!|<Sl-D1KYW;t}DH)j?('L<k:V-Px#P*!U'm0#6(EmSBH&V,Q@!>#FZ!ww.s+<7_=/6t)GZ!wiD,~;BI%V3+7V=pK]g+#74Aj@5Y[{QY+<#VZ^uJ:<-1v*>^Nxrg!'4nh*'A!@#U-dG^%,8jr&%`LIb'P@!bK)T@!>#E-.wHu.8jr&~R+&s&~*!bCGG7,_!Y%h7{d4(PLua&"
        ).also { _addBookmark = it }
    }
