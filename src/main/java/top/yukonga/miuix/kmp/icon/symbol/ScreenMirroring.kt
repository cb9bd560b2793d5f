/*
 * Defines the Core-category "ScreenMirroring" symbol as an extension property on
 * MiuixIcons.Symbol. The getter builds a VariableSymbol from its encoded data string the first
 * time it runs. It then keeps the result in a private top-level variable so the same object is
 * handed out afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * File-private holder for the built symbol. It is null before the first read and is written only
 * by the getter below.
 */
private var _screenMirroring: VariableSymbol? = null
/**
 * Reading this property is the only path in this file that creates or returns the cached symbol.
 */
val MiuixIcons.Symbol.ScreenMirroring: VariableSymbol
    get() {
        // The elvis operator returns the cached instance when one exists. Otherwise it constructs
        // a new VariableSymbol with the name "ScreenMirroring" and the Core category, passing the
        // data string as-is. `also` then caches the result before it is returned.
        return _screenMirroring ?: VariableSymbol(
            name = "ScreenMirroring",
            category = SymbolCategory.Core,
            data = "gd^9R+x;hjz=!5j@l<10.A'5b4M0@W.ws%1~g0GMw:*W]g(!+';[(!I'6s2&!B,0g*1mZ&rIE5Q!Y%cPo(,;Z.;'=B4i];*ytV+'TLh7*=d>33~1%^lD.:Sz0?:~i*?!0]SzA<8!!)kdq#D0,!3KuazaBV2!o#O/s,iDf~|%T#,+}R1<^GA!MPa&y#gk!!E1!!6#0PF!%!c(-%B<N..%WXrQ9'{g~UGJqD>!ua0!QI!!(,O?0?#:z#t]l[T&c9+S333?#PN+I%Cd#!d?%~8%~rs#oM8<yF7n)T>TW[H~I#?!bY4t:.*~2!.45S/~QtB&M58#w:3?K#21+t*1ZME%63cg8~0!*(#P]~*PoDJ7T[qWRHL4[TB%|[V!7'A![l!!F,_RKFX0AB?k!l1Kbx<!PL&!0uH#V0X7en]0-Ig?sQG,Q5W'#P[!S&r9C&p8j[jTeNag<1<B2j-8ix1T8KkV}Tv9e<'7mGkjx1:ykT:;z%a<|%M;>?dE*'>WOGL>FJX:.#fK=P4L@.A'|)Tq4t^[nkw:Y4a<K'D(/#gy=P]ce]l7,pvi;%x)&Z#w)EM*4v!lCAmVGZ)w}D/#_!Y%h7!p(hE'(F%-LqnEw,0);&y8=nVZHxhh*!B!!Ww-Ix]PA.L49T';`hr,eueP4%T4=U6MZg&!2!,,k>6M+EJ'f`*Fm*-:5UQLfUhPL?-jj7-psjQCj!4;y:e.Y*U'Iuf68bGRW>zb[T<B-jj7'pSg1!M&R>@H3)qU,iD]')),4(PLuahP^<#<a55Sw=)In[%&g#^%,8jrUPn/L]L+ZJt;f6yg~(RCAQm+tR[/g0S{^=yF#V<QA!B#f-nyEEn*!y?'w8i4(WbUVgK#Z.M%+1*sn%/?W!C&sKS[K#W.H<J>]JD&+7*&7:`UPT@OQx&S*zqDv%0KEULQ)E=U<{fQp#u.<(7MK[U&*E)j@5F4jT;Msg+#0&^%,8jr>~p#*,k>6M:Pf&;ID0H0T~iii7!pdg1!_!q0h7~oah{8:@>XaQ!GE64pPha&35FZ#wuD,~@!U/E-%w|[6,Z?V%Q06cU-Zu<PY&T4>U=Mdhv&D*IQo%77;>zR|ED,[q8]w,YPD(hBY)tYOx8P*!A!o:5-(p_:f/HP?Rm/&FU-Gx#Pp#OSZ>'Il~@'EH6V6Sz(Y%h7{o/:R0qVXWf`gFt2*YNntW(c{W|]Q~!"
        ).also { _screenMirroring = it }
    }
