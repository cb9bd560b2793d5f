/*
 * Defines the AddFolder symbol, read as MiuixIcons.Symbol.AddFolder. Access goes through a custom
 * getter rather than an initializer. The getter returns the cached VariableSymbol if one exists;
 * otherwise it builds a Core-category symbol from the name and masks string and saves it. The
 * symbol is therefore created only when first requested, not when the file's declarations load.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * File-private backing cache for AddFolder, starting as null.
 */
private var _addFolder: VariableSymbol? = null

public val MiuixIcons.Symbol.AddFolder: VariableSymbol
    get() {
        return _addFolder ?: VariableSymbol(
            name = "AddFolder",
            category = SymbolCategory.Core,
            masks = "'!pr=44PRF}F_1l49@l^XF}F!5#YO{Vk5MXgd6)E|TRq]P0%<%Q9Z!Aj.!)rN255P,zj%q*Lfh]lt3F6%~z':.*~d9lhV3ESK>@.q.n(HC&s.~7!c,#P<%BsV,teS>=6(c|l!!c,#P_):.Z!rK*PE66H'qSJY!_9oK&!ua#!x:]H!dWxpRdJ';D()7w*UnRg&#*_s9h(].n(r6f~++WnRg,~,!WM[;8FJ]X#_@3t{'YgAQJ)`?)1dd2!~5WG@!`%YT*Fd(q9o*:o](n!qmlUdRkNTu<-TMBo;o0mF#Rgeg^!UJQ9&!>+%~i'{Kjr+~/!&y%P-!2D#P0Pc:&!?!{6Gx~HW/(~?+jr'~/I;[(~>!U!WR(!^3#P)!A~Q9&!S'GGI74bl&GH:VVSz(Y%h7{o{9R0(cXW6IX0)7~oSgj;cyGZyk@0=4]MOkVEO)+TwN,<h7}otg71jhA,f`/GJ7}r>~*!A!o:5-)p9QS25bkQV#@#U-GxuD(){j2>iB(c'Z+wuD,~@!(F%-`nO/832bRQ;%@#U-Nx9Q{3GbTSb@o:s,xdd;B5?b?Rn/X]U-Gx,P-*Hsh'a@L]6-Px,P*!A!556Z(p-Q32D_,;V#>#E-~v';'7Rjj<t=i:SV=5(PE!]#9jo8nx<S./+/2&-8rr?/MjA<GAuV'Z(WG[)#`+&kaNes`(74PuD0eU/hq%U/&-dncF'6KmQ#s!`!^%,84mZQp6Ohz'[<VR,8jr&~!((yiT_@}P(*;Pei%6@mg~*!A!55VZaudh42V_};n/m:E-~viDL~7;+G12Jp2>/K{a'P@!U/U-au`h/1IbORn/o:U-Gx#P/#MS;l5?>]A,;tqD,~}/q0k7I_?kBA>yBY-i7t{-sjCl.K'b'P@!J@FZ;tL]42S_e;d-35E-~viDO#;VaT?A_VRY`u0P*!A!AQ#!O<phYZex';&!!!!!%%PL`bIZexZR/+!!!!!!t3=hH-fx_R080m!!!!!!#:G-@wCGF/_!##!!!!!"
        ).also { _addFolder = it }
    }
