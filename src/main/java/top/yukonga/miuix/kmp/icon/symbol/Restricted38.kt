/*
 * Exposes Restricted38 as a lazily created VariableSymbol. The getter checks a private cache
 * field, builds the symbol on the first miss and stores it with also. Every later read that sees
 * the field set returns that same object, so the encoded data is only turned into a symbol when
 * the icon is first asked for.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache for Restricted38. It stays null until the getter's first construction assigns it.
 */
private var _restricted38: VariableSymbol? = null

public val MiuixIcons.Symbol.Restricted38: VariableSymbol
    get() {
        // The field is copied into a local once, so the null test and the final return both use
        // one snapshot of the cache.
        val symbol = _restricted38
        if (symbol == null) {
            // On a miss, the freshly built symbol is handed back directly. The also block writes
            // it into the cache before the getter returns, so the next read takes the cached
            // branch.
            return VariableSymbol(
                "Restricted38",
                SymbolCategory.Content,
                "#p|T7,kgw:'Y:Ik]1;')4;-;s]^,FZ-%4(a,kX&!=E!!A'oZ8#{,uam'+/2&ZJH#}#/3<(4!x!h'c6b!F%?O.!E%m8b!E%+Kua_UUJ!!a!)1;[dSC5kBLyM+[&x?(@rRD[v9U&r[G'ua!!_gHTd%91Dq*5mXBjT96#0m6mIQ(u`.!,`kD5T:V6d%H(U!WG^!Gx;[u3He#!4(vMR'lK)rx!TPx6K+{o!!E%!dc_pr[!Az<[4~Q%J2X_#!d'7G7'eHuaf!z9f>*,Hu!!d%W7-%F6jrd6%F!!:'mHJ>mr;!XuQ9}nQ9W9S!n%)!Un,8)!77N2`_]R7{?*:o+CmijrSg.!I4+~I6ua%PV~_!/%Da2%~I2~1,um!!?!vY!!pI/?%P>!FJ'Pe0jri6uaQ9:MM/s/l/S.%(VK*F{.j+xW/%80U~}/oDc.#kr<|%Gn&ZZQCGi7{oMiQCTs?%Q.Tij*Y!ui160cb,2wM5k.UQiDb)#&A<u=k#=+k+8<n8Q?H'6FF.%&8fnrt2Y_(h<:??7'9{o:|:%)x~*!(>v^C5N)lV5Y!K3Rf'qHk>-BVih-TcBY}=q0h71p<l2Wr[b%iCc_`B3m>P:*u]%021#;C5zr.~2+eM%iS#'Qd&c#l;?5%h(TCC{DN(5fnrK*mMvi8%&#d&a#.Rv3RPVkCCq.cYDqe#j0d6dgS>JJ6PN[e#i!]#i#H!&&<ip7)C:rpy?[`#4%+!=!j6lDMl*_-5j1U'SS!JS+@,/%MQS!q(*PaNaP@U;Msg+#f+<iS3GjyhM5-Wo[S'<G/79:&k-8ZgLX4p:R%5(N[>?FysA,*W)EN%e6-%bNss12'e,;o6=Ku!i#y%a#&=MbuY~]CGo2cuGh+*`9TPr%v9n%??jQS98P:#YcHu48ps&E}Hv+'W7%a]U!&;W94S^(UEH#z+uP:%AEX~,IA[[TXGXp+UcyyZ:MPPs&`XDlsIFLfgf=x3H#8'<i(EYtR/;iu0r,C.?h-D^K*Zbt#4++:'sg(#im[ZkxZFq1R?4S?MwgC,[5w^i/=,>nJHU/F-"
            ).also { _restricted38 = it }
        }
        return symbol
    }
