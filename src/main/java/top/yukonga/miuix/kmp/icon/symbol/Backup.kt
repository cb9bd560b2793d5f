/*
 * Provides the Backup symbol, filed under SymbolCategory.Core, as a lazily built extension
 * property on MiuixIcons.Symbol. The getter and the private field below share state: the first
 * read constructs a VariableSymbol and stores it, and every later read returns the stored
 * instance. No call order is required, because any first read triggers construction.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The suppression covers the MiuixIcons.Symbol receiver, which only scopes the name and is never
 * used in the body.
 */
@Suppress("UnusedReceiverParameter")
public val MiuixIcons.Symbol.Backup: VariableSymbol
    get() {
        // Fast path. Once the field is set, the constructor is skipped, so the long path string
        // goes through VariableSymbol only once.
        if (_backup != null) return _backup!!
        // The name argument matches the property name, and the path string is passed through
        // without being parsed or changed here.
        _backup = VariableSymbol(
            name = "Backup",
            category = SymbolCategory.Core,
            path = "ya1PPJ.FM8hBn<ZH3I5`:Ib`z/&laloVj56l<FO.&#R.QQ%=2s)Q}&~1<(u%qh%/fUv~%!v/Vs&*{xI)%(KxIQ{*)AHD378hh(MKsV^N10~#Q*phy\'`U6V)L)E4&4!G;c)wR:>QQHs>%|*y@q,:?-S5%9nD#Q.%%U@W?R~x!JPa<}\'{DX#CCh9z#0*dF(/Jb]Px\'v3>P&0/!G\'<\'s_E)d(TiU&0B0<[NAEG~O#::b)8{hhu&I1=%q%Wh.%N:w~C!m/yDW!8-rrE~m@@HZ:.7C;F0^UlQ31qPG/D,MH];V9w),-.RC##:3S[N^~S!/%y2Z_>cCh#)5?TPE!v/^Eh*s?lV-=&VeP9\'95a<V+RgP+@.P(j/?[!)01!hk#iJdSR2nrF~v%~9F*yR6:t&A1~%L#Oh.%\'/)##!6Bsg/#i@eP;\'t/Q?o+|jk1*4%P=1J:c)4,wn]@:?M!V&O?wZkUggTSE<-is&^1^%&!U~f~y#B*dSu,U9F~h!|%5=r%#bL!|\'FJ`R9\'P.y~/;o.}(MX4PlK]g&!D3WKRY*pSh42{Xb<%4fhbYmkC/k0%HEif4QKBYanIE9&_!,<i7/p];%4bh}+Oq-^^4@b6%?,\'tP,=mYQx3ggj#&45QQ,r%MPp#s<*>#I<s)\'HFcF?.Lb5URLB45V2iBsr1!q;j96@o=(|R1Q733E^H{.4,=%>%b9X!lD#<j7@{SgQ)#*GZ>tb5-%Z\'r91#3b>Ph]{F^4N~]#mD_xdQn4\'bAU=p}#}--Y<(~Hz9?(L[}PP+_mHT4F;[[#8;HuH7Cm&%d-D@.XR[BRO8-p`:f4EKTVJF,un)}S;C>.N:,+QxeP1_d6WG-%4,i#A%^~}+`n(]X&X!i0_5;_4;@3#c?~`;mramH#b5(#r(HRi4}4L+)3o2NEp6vUCH@@tYRxPP!(Ds8T#;%Q1,vrF:d(<V=UnK7)+TQTXgf^0?4HR&6,uPur,#T%`!n%-8mg.%);2?Pm&*M5n%[\'S!a53SHhU#J@a,O`-Eb(BbKSO>sJZT6PT#U,dM*>XG:s_(>_w:Q+r[-UKJPP5&F1^%,8srRQx1D@sYauSh|-976=]9tE~X@cJsT,k+e;s1~?tV|Yw.R%N!4<i7vdMi61fh}+Qc5^A5R[V~F)}gh\'jd4P2%.Eei)#Jj4i;:6m<_%I!s^&cEa#q*m4GW*_j9}\'f[SS)-9^p`B<w9o2(&L;L#Ux0RO?9=?BTX];X2ms|+jk,]{-h<9<P0B@cYLq1E,~T.:Rz4@B];41T:<+^`RF73wUBQ3*%QG*QjP#9,Ps8T}3h?JQZ#t/H*jXTg(&60{1p=sFv3|a_~)!T.l;!68Pj#XXXPW&x+%=A)x(BQ*!=?E%TE|?}T{GJRL1SMMi},#cxW}Y7tL1HM5i>3[)YWlk)E3%z[yTB1e0d6<[1Pg0^G8h-!27==`BmJqc-fkrj(lVa#a&hKU-GxDP*"
        )
        // Returns the value just stored rather than a fresh local, so this first read and every
        // later read give back one identical object.
        return _backup!!
    }

/**
 * Acts as the cache for the getter above. Because it is private to this file, nothing outside the
 * getter can reset it or swap the symbol.
 */
private var _backup: VariableSymbol? = null
