/*
 * Provides the RightSplitScreen1 symbol through an extension property on MiuixIcons.Symbol. The
 * getter returns the cached VariableSymbol when one exists. Otherwise it constructs one with the
 * Content category and the encoded baseData string, stores it through also, and hands it back.
 * Unlike the earbud symbol, no baseWidth is passed here.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Only the getter below writes this field, and nothing here sets it back to null, so every read
 * after the first returns the same object.
 */
private var _rightSplitScreen1: VariableSymbol? = null

/** RightSplitScreen1 symbol. */
public val MiuixIcons.Symbol.RightSplitScreen1: VariableSymbol
    get() = _rightSplitScreen1 ?: VariableSymbol(
        name = "RightSplitScreen1",
        category = SymbolCategory.Content,
        baseData = "T9@%p=~=@Wb4M0y/!HN0z]ranfy3%~!!M*;[-%?.#PB#jr#Pn!31[;`(3EX#b]iD(~G/iDH~:*_.G*U<>:q?wa%PE(#Pb#^*}Xi=2s9'o+)#G)kJ]Xua!!i!|[A<^E33GK-Xn+~#B/^+kh^#MSDP:%;[V~2fksV,k1ViQ0aV'h!!z+#P./B.B'A]v%jIUnYZqdChU~mD)!k>'!:Tvngk:./~l(^jV:n1qmzAjr<!@<2!m(xhqD/%3%04-%%)mXIQQ9B#n%R9O![#WG/?J)vU%=](*PC!|M#PC!m*2Vs,?_C;ZGlg.#t3B#2Fr^2+a!b%L8Yjk>5MTgq%p9|;@5NPYTLJ[[q%@!<#6ZqraPr+(H];~,%tFZ~vmD{S1mFEzAU+=U(7+hX,?'lS*#6#=PdxR%'7sS&E~5b+9Qp2+sU~m/oD^T+_2r0!0h&((#B]<P_91PX:L_zkPMFi&!E{S/>~1*mr8h:.KS#(x)sY6_@#VZ(yC/EByjp=MAJyeSCWYv)CXp'(bIuyr`S<Th?B%v<>HMVgO80&W9_GamESJ5*:e)`m@T%B`!GGV7kKUXcbA)uYBMgQ27akc9|%z)K_fURE-)2/5UULqc~_l2Mu99-,5l+GT*haPT3RD4QY:A7_(Ft/^5!_68hsz#}%q:&-cnp/_4<bF%S095v-6{RgO#_Ph'9FYEn+-pmPO#b!f%m8Lxb#16@@NX-SQ%O8kus92!a!KG'7?_*jh;_4+TX5CGL8XuR9s!N&=U5MZge)vubQO#=)k>5MRg6!<%L@rY?!B#gZmy?[m~0&b%L8Xuvi_Ldb7Pf#Y%h7{o[gr!<)5UbIe4XZGx(Pk!g#^%",
    ).also { _rightSplitScreen1 = it }
