/*
 * Supplies the IndoorSports symbol as a Content-category VariableSymbol, created on first access
 * and cached in a file-private field. The extension getter is the only code that touches the
 * field. It returns the cached value when one is present; otherwise it builds the symbol from a
 * fixed name and an encoded data string, stores it and returns it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.IndoorSports: VariableSymbol
    get() {
        // After the first call this test is true, so later reads cost one null check and give back
        // the same object.
        if (_indoorSports != null) {
            return _indoorSports!!
        }
        _indoorSports = VariableSymbol(
            name = "IndoorSports",
            category = SymbolCategory.Content,
            data = "}A`g+#sgsFXF}F4kini`'5jc.|{kXF%;FVG!H%X>coaL#c=P.%ZsN%g[&RR>S?-X{AF:V!/%AjM7Cbv~b(W1;;lKe.QUa&tO.2V7t>4,2y=XX@~r5%kEX,&6|3JTmKV..#MmwR4%rzyTu3IP4#~9hWtRg:z'CP,;v%`9{DXunhv~T&G?~U}a%Qt&cXLiT+q.36KfE.C&{oRgt8ua%P<!^!V%*!}>#P/#;[g!@*T]M8D1Ll&6w(w!?.d'mX@&vr('|KR.X&34y<3%7)uBEC44<(yM8mr8o4z^mN:sn#)&uiBVGx%P>BwDR9WJ2#O7=5/XN[ckq+fG{'*#z-zb*&|:00W1)A)Wp[O%HpNRu?5hYQU@FPM(LTE^D/r_)mmIz?:QP5PiF*B<3j:8(.-ftX9=22]uH:Y7V>WG.8oD>@H'Rg7!3],F:.w332/?#!<!?_l+!!8!EY4FU-lD_1Xuj5T@w!Q%'7DY&(+Kt3o1XuQ9[@)n&~a5YMr<tDj!'%8*hhB)7B`GA<pgLSg;~bsYtrHP4%>V<(OC-^2YOjEQN1#H1<~,#FFZ&w)E4%KsT(GAH@w-(~Jss,duDPu%T4k>6MQ[J'BW=^o1!:QTzF'K*1-p0#A.|xiT`GZsH*ig4i6,Qb=U:T)tE-4wu008wr9#O<?hP%A!55VZIxXP2+w<g=';N]&-*w-EY&+,(m.DQKb,!wosj6^m&%P)2F6Z%pc:a.^M];61#FE-%w)El0,YelO)qVcY`nC/E/GBJjv1,cBYZFSh9,-hyToK_g;#)>e0%6IP+&4Di4]TY'4ug0n<>*hI4yDV#EBRD6'p|g>,J@gZbnD]1+3HR>QL-bwSp@DT4@xd=i21#:eP:?fQD6aXugK3VLKb%>BvtEs+C#.1p9s)f|IEq0>|8pWOVLKbc|_s**F?F%w8NVHWH?I^7-j<ficB))JW~R^QU34B,;B':@]X!im]?;3Bm;m6)/o(VCcFu3cU1#D'PyRY|r8iO18e9<3=qV_X;*I^84rRs92*T:x*7WCtQ2#E6%d4)),THF_FU3oGfi@:g44VmN9^q2&S/:@FN.E&5i//8&a?n=H0B][+xhJ.3%':?'>Aa4IW&bx!@%?*|t33qUe!w3>[9#b-=n{Tb#1%z4<MXh~3Ih2)w=5^33eUMPM)ssm+Wj5%>5,PI#Y2+/C)GM;;63_J!V.1R@yWHcg..#I4?'cB.V?UGMe#r2MpHTU9_s9'P+f#9-;Sf=!B,s'~C'osK+od}Pl*.V(TkDB.;#4;Ti_BxDXRT7%nYTd(Z.'*f(m!O#wm1)BT5QG0iGG:q~pK8],1+s5P?1~Qq2kx*&a;h9o~4&",
        )
        // The field was set just above and nothing assigns null to it, but the compiler cannot
        // smart-cast a mutable top-level property, so !! is still required.
        return _indoorSports!!
    }

private var _indoorSports: VariableSymbol? = null
