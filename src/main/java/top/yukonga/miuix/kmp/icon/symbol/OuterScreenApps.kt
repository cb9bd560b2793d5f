/*
 * Exposes a symbol as an extension property on MiuixIcons.Symbol. The getter never reads its
 * receiver, so the receiver only places the name under that object. It caches the built
 * VariableSymbol in a file-private nullable var. The first read finds null, builds the symbol from
 * a fixed name, the Content category and a data string, and stores it; later reads return the
 * stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

@Suppress("UnusedReceiverParameter")
private var cachedOuterScreenApps: VariableSymbol? = null

public val MiuixIcons.Symbol.OuterScreenApps: VariableSymbol
    get() {
        // The !! is required because Kotlin does not smart-cast a mutable top-level var to
        // non-null after a null check.
        if (cachedOuterScreenApps != null) return cachedOuterScreenApps!!
        cachedOuterScreenApps = VariableSymbol(
            name = "OuterScreenApps",
            category = SymbolCategory.Content,
            data = "Vg1~e/_.f0z<PVs/KVe<r/KVe<r/KVe<&6IY29>7{j83uJtVWqSGm+C_R9[5bhG'x|StO+jg%%T>lK[T#pZ:2!sG1QR9.:S&z3TP'*~roR1,3b%Pw4*cXT@~sP)'OCos-16h6%?H6V+PLFs.l%%2IjuFZmY^pk:sl#y!S'RFjdYh01usX0o@:F{Ay3'P<!q4n%ZG:si0:mS!*#O!9%>c|AP!D&W55Hm*,E`W'kGxT#/.+`v-YX4;DYB4}Q5*o&RF)1*ha+OE}+e5(G<.^gNP<!0#WWR9j9U&.7~P=':4g*gkiDz!}*p?2Y-7;Rx-8_)h<!J=6hh&Wb}XF5h_{4A{z98!/#uX5a`xuS|6PSh)>B9Ahk#P+~L'7h0,[9TS?51~=~*~<!62*oS9x9x03l_s:'n4(,R&k47WQ`nr,#GB?'[;](+QX+W!8#&*Q~S!d!#!1~zQ%!1!1Q!6i(&P4!|b7WsYmDn#u+-=q?>m@R7I(0M1d<kjf;9K4V<WVFM1b<u;;,EK7W1*QEW'C<+!n%JJC!/%,4jQ;.qDg~)!_<%=W@ug)'}=<053&EGRw8RV?UmGHiq2hG<;41|~lSs?Wx5PD'rE}(QXK!q2nGni68wPN(6Idt53WJcQ>3Y)HWA[wg&!j(}P](A[U~/%J.8#^(](YQ>5F.k#@13;|.LJUPU#D#J1*Bx:Y2P:x*.*fE0,Jx;!s%7Es&GC6sT&i9Lil1l9`R[@p[u&h9&R53ZJI#V+yPGW6M^9+#?1w:*1[9T!1%04H#;'=E](>[M~k#0mD!K!2-(u=5e9}!a-m4!V}32:s&pRcgy'TJ9Qq%!/s&7MWh{:b[`%e2RF?5B[^Pr!{.,(lKnr0%2S(<L7|9O%v=_:e)gJa<L7Zm#SZ+[/5-)B'hT&7!Nsg~y,bEG*?_3;I0Cb#S;8m#B6)pW:^2,Fg-wyP]&/HErT~?iy<[2~I!c#z1>cwZ[u,Pb(^[NR.19EuS.~DsO(4Z@uT2<)FU}M]mwS<BcRi7ndR9`-?)jTp=bEH*?_N:}'].^%+!d[s&#BOhi*/bzQ01j~dSlK]g|#t@WGS9,bFRr8*VPRx(DuL8duD;S075hZ/w/t42S_:j0675hZvy4]z&D74(=H5bUS-Bdhd)cXK;S2h99#d(cgN%2BK;S23E#",
        )
        return cachedOuterScreenApps!!
    }
