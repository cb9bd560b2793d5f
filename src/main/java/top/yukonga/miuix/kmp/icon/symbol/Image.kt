/*
 * Provides the Image symbol as a VariableSymbol filed under the Core category, built from a name
 * and an encoded data string on first read. The getter checks a private nullable cache, fills it
 * once and returns the cached object on that read and every later one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Image: VariableSymbol
    get() {
        if (_image != null) {
            return _image!!
        }
        // Only this branch builds the symbol. For example, three reads in a row construct it once
        // and return that same object three times.
        _image = VariableSymbol(
            name = "Image",
            category = SymbolCategory.Core,
            data = "Kx6S&Bj9@WvXGnCW@Wb4k^&>z<%Sz[U!;%^~{'Es}i~,!KGG!!r'!!b#0m_9T9xaRY!em'I6;p0PSL&!Pe#!q'Q9/#aJlT{qb^^,1HOG!!q'RgC&^U@~J7Ugb,Zc[wi6cx^9oK&!Xe#!&96J|[t3NQq6qi^.AE:P(%E~>R:.p9S5o=#0o1_[LPr*Shs&Ejy#C5E+!tK+@P#!j*|7<yI#%1};LjYj`L*y`RR*d'||*!/CrYZ9w*U9?!H'88Z.p%h.`'@}*!h'_B,~aP<-6&zhd({#n52FL.y!v&p;52R_6:E.FyCS:T&F32?_*g{.eUYQ.!ig-5Si0uS2/4{&cBM?:Q+ZX0Pred2!~v5mpg/#H0+~4!}{|A4!i!R21~D!}:N4E!/~7%8=7W9ZpXm<d<T<S95!:Y-n!ULV)Z'-sE|&q!F&*>bGoix=o](-KW,Hi=xD'~BbjDQ'+4e]n+lX2&i=*P%!-!K!4cFZ,w{s0>d<X:O`oDH!^#DiH*/b#iQ+>Vk>5MugJ'-L7Go1pD&PK'DiD0<B^%,8*bGR4Dd?6Sd#Y%h7{oelcIgJ[TxU0ir+KS-U5MRg&!+(@#r,,p-%C5sgz#s!`!u0X~LFS/r+FS`'PLoJ|T?P2R|-m{g:#&{@Z_f/10:-yjSl.K4mwSPM9%}437S>-#>#''@wvE,~aCjE,~uGZR2+`!^%N+`!0<h7Uj};+BdEk'8;u0,8jr&~O#<Vh'%BOhQ,cu,P*!A!z)VZaudh42V_};n/m:E-~viDL~7;+G12Jp2>/Kwa'P@!U/0,0md!:'XjAQ+!;t-EU%{Mc>e;_4OUVChtT3*_yhH5~!8*KT%En~l#F_;;iM~=METm:T;_Kh]'~+W'WGQ94YBj+hK*c{0<X2is[+hkiD+~P'Q^94mGZjhB/)bRP'9%y49'CS!;0],+[g,PB(]_f=7?-hS)'-:_@<U9gPv=(],+od6:I!5;D063s9<S`GS+0,@<e#A(K!i#_(K!St*1)VJ&J>!)s)rY!",
        )
        return _image!!
    }

private var _image: VariableSymbol? = null
