package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The symbol string is only handed to VariableSymbol on the first read; later reads skip
 * construction.
 */
val MiuixIcons.Symbol.SuitableForLongSleeves: VariableSymbol
    get() {
        if (_suitableForLongSleeves != null) {
            return _suitableForLongSleeves!!
        }
        _suitableForLongSleeves = VariableSymbol(
            "SuitableForLongSleeves",
            category = SymbolCategory.Content,
            symbolString = "IxT>gU/Z#lWl+/#l!G8&-+w_}i{owk21i.TPK##4dCO2X9:-a_d9UQ>HePBfmu['_'p'3t.!LiX9M!T(j1GxM(T@:.J%LXjm_EFJ|!MEFJd/0mQ9J%uaf%r1Gx'P-!*y%P-!JDEnjr8iT3%/tS+;G.l+9BEiKekD2Po%y(eP=[~Q6>E'aT8!/@_98bisg&VCwE/+z,C[BVaV[k&**2x`i6S+w;mrQ(`%>&-EA'UExhRg'#oRR9T!2%Q9?tjD=+'p8,8#z#3oi#>kuFBVcV^~i#kP@`a@u]/>*f%+](W/|[e(!:}&NHT@>[!/j*oumPO#w.lli=A/cY'>DGj7m+elTLAbEVexMQi)`!Hu2,_!Y%h78pelULuaFSgQ>Fi)w[4(YLz)XZPxv1D68SelSL}ahP]<vQ`.yJ'W>[R.2%j<91w:qr&~()f_kjT7W)1RDP9%<4m<[>9MXgw!#-r~j#CMOhI*gxVR.79vmlc@nhD&CWsF!(e1dl+K;b9W+i.Fy&NE@'U7@@5S@!35FZ'*D[6%%@z)YZy(sUy]VF()+,dlvMS?oXrr_R680sX'BM;hp(:iGGD5<)5(PL{JV-Gx#PR+Js>%2!=)=(eGW/XZWx2Ro7SpRj8_HPe)O{mP/#,,k>X@1/_X}:;s|&lB,@DVt3HP@!m:V-@_miG0TB|l9Fy.Y*HtUEO#S4tl(={4cYk`}]y&_!Y%h7+p&=SJL:b,/iPu-8prEPn/8]_(=P6Rn8>bQT@Am4V-Gx!",
        )
        // Read back through the var, so !! stays even though the value was just assigned.
        return _suitableForLongSleeves!!
    }

/**
 * Null until first access.
 */
private var _suitableForLongSleeves: VariableSymbol? = null
