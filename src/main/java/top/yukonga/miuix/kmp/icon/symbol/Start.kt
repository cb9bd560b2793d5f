/*
 * Lazily creates and caches the Start symbol in the Content category. The extension property then
 * yields one shared VariableSymbol, built from its encoded data on the first read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Start: VariableSymbol
    get() {
        if (_start == null) {
            // Assigning the cache before returning is what lets the second and later reads skip
            // straight to the return.
            _start = VariableSymbol(
                name = "Start",
                category = SymbolCategory.Content,
                data = "lD)#>.!l!;!/FP0&6<s>+!V!~Y%~O{MQv,(.?`zA[!amG5+9YA!w#[Fk}Aggk#B8#PX&;[u!X&bMgk}A8Pl#j" +
                    "rK!LXYgK!l#D8%~l#jrLPW&fMFklDf9l#RgAPK%0D?p1m`9)%ua@!!daUAP/',D?p|o1!#q#!,D`pBj2P)%Rg@!" +
                    "dd>[B~)%W3BwFJ*!XTrx{Rl02:=(N500a]1S9=w@luxRyT9bkW]xaP*!p9zQb(`!Hu-88E5(TLuabRe`IE,~o9_" +
                    "RS2aP<(5MqgX**wiDC(YB?kd->#E-W`dt-8jr6%fL>caUxNDus+T)u(k;j5/2Px+;w:yr]SZL9b'PI8(0A(_!Y" +
                    "%j7k<ml8MRgq%?_eP*!J8q0N1qM4(PL~UIWNx#Pd(l?d&I.@#VZ1_m#j7{o#"
            )
        }
        return _start!!
    }

/**
 * The Start cache is written only inside the getter above.
 */
private var _start: VariableSymbol? = null
