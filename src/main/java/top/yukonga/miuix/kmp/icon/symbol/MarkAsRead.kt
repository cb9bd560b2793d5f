/*
 * Caches the MarkAsRead symbol for MiuixIcons.Symbol: the first read of the property constructs a
 * VariableSymbol in SymbolCategory.Core and stores it, and later reads return the stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Empty until the getter's first call fills it.
 */
private var _markAsRead: VariableSymbol? = null

public val MiuixIcons.Symbol.MarkAsRead: VariableSymbol
    get() {
        if (_markAsRead != null) return _markAsRead!!
        // Construction and assignment happen only when the field is null, so the encoded data
        // string reaches VariableSymbol on the first read and is not passed again once the field
        // holds a symbol.
        _markAsRead = VariableSymbol(
            name = "MarkAsRead",
            category = SymbolCategory.Core,
            data = "IJ+T48uX[1>KO^tW:@-7/>tEjRqMXgd6cJ{'Rq]P0%<%Q9Z!LX6!ddpR#hp+w_mlW93^b2i2bge~>b;'~4dG.i2/#ceaP5it@#W(QAx_uV.U4i&F}&L1_*E^^U&Pt):.Z!sK*PE64H7q.IY!_9oK&!St#!q;]H!dSxpR2SD#D('7++Un!!W!n%&47h&~tRC~,<c_6k*W=[O%:BaTe|yaC~H#o6Q9#!s3Q9m&GzMUk|-1z-Pj}g=!];Rgs#w_E~:'^9S&,SS;YZ=.3P@.q#h0`XDPJ).NQj.f!QO(Y2^E<[,13P=3L@qRS+?!zQ9'>g/`O+e;3!vgS[{A}3;[?{c:52Z_1<]2?QE-#wiD/#7HR>@HGbuVd`[/;-0v~=zF^?bR?!F#&-bnh/[-yxPTz?KKjWwd0iL*6Hll9MRg&!}%AQ5-+pIQy3LmkQ}%H#:.%~HJbR^CH0N1;eCl.K^UhPR{RR92zSV*rD6:U&E1m0-8fgV%i;(#k1qU)<S7umEP1!4H*>!BoP]+^nrrK~-&4ut+q1qTvF[?#VYXlh@(W1A<4Fd90%%7]il1!)eSG<Rsc)[Xi#R2kgvPd&^nnXrUqi<;61;joI@:a,_nO/93@bsQ>,W/U-Ix#PO#GE-U6F;h(*-bAQ[-|xXT'I[[P%@!Qn6Z_u[h;-1v*>:F]sX*jn+t,*#K4(QLya'Pz(,<'77_UiT>7)&SQ'I%B6ddT!I)om,(tD4#7-RxDPO#,,1~&O&kSmz;CnGZf|9EZ&%]UU}M3Kt]-%[Gw7Aq6EPL}a,QK?qir2rjZ>_N-!%!+!~U-P9%a:P,rY7E4)vk-^}'Vbp'.K0m}QH8b^D6Tje;T7RyPU}@1UAIk69:b#}*1)z=l;Z4t9}+!"
        )
        return _markAsRead!!
    }
