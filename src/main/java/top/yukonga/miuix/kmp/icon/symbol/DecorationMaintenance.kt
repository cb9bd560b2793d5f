/*
 * Defines the DecorationMaintenance icon on MiuixIcons.Symbol as a getter that builds its
 * VariableSymbol on first access. It caches the result in a private top-level variable, so
 * repeated reads share one object instead of rebuilding it each time.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts out null; only the getter below writes it.
 */
private var _decorationMaintenance: VariableSymbol? = null
public val MiuixIcons.Symbol.DecorationMaintenance: VariableSymbol
    get() {
        // Once the cache is set, the getter returns it directly and skips construction.
        if (_decorationMaintenance != null) return _decorationMaintenance!!

        // Stores the new symbol in the cache before returning it, so the next read takes the early
        // return above.
        _decorationMaintenance = VariableSymbol(
            name = "DecorationMaintenance",
            category = SymbolCategory.Content,
            compressedData = "}o[)PX@W_^/d:IXF!5WPb)K1rYix%~*!2!s.!QGAU-X#;pP<*!H(%~*~q(Js5-wDuiV-Zg&P7!&(!!_.yuQ9,!J!%~%!_'jr{~i-Qb7ZrGdhl>_uTg>(t3%Po=iD'~y*:.N1@<T9-!/?%P|&Q9C&p=iD'~S!To*PS!<J#P)Z;[)~1!.y%P2!'-#Pc.Bk6-~dK>28>P=#L!]8%~1!&,AhFAS-'GYGM[(6^U#!*!31LP%!c4#P%!e/iD'~>!6@DY;!sa%~x1&:4!M#oJTSp@#uc5Bp{9k=}Dz'1B3;F0i(nPZ-(4fPz,+/c):Y}@^i#4oTdFZ2:Gv(6%`4H4OR(!NJjQ!B+hY'OHW?SLua1R>IEu}-{[VUROZcj0i6R9c'eHd;0%U[3&YXws<,Oy6B^i#4YSZ?7S4&w6i#a/4PXTbUb~)'4IKtD0.4l>~H<:?Xm5L`QD(|Nic+ZiM50_T!3%I4okOEN)nVIY>oia7zo.()DSf=%Iug@%C*u0n8oU,Se;N4kT=8d/w-jdg:r,:.j#21l!6&<BU%J7Fm/R&49QM(gNfEC)<?Q9^(mgc&[@/h|'eJi#*1W93&-!'!=%&*;[2&<'LP!!x,EEz'`J6R[4nUsYeuR:s+Be[l9MI!dQF0[x#P-**sT&CPgRb;L4uVxk?t()~<c>sYiP<'m<Fk|A7~2Q;,2nTX`b&VySm<w&R?c<#&-;!"
        )
        return _decorationMaintenance!!
    }
