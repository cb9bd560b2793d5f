/*
 * Lazily builds the ControlCenter symbol, filed under the Content category rather than Core, and
 * caches it in a private field for all later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _controlCenter: VariableSymbol? = null

public val MiuixIcons.Symbol.ControlCenter: VariableSymbol
    get() {
        if (_controlCenter != null) return _controlCenter!!
        // Unlike the raw strings used by the other symbols, this encoded data is an ordinary
        // quoted string, so Kotlin applies escape processing to it before VariableSymbol receives
        // it.
        _controlCenter = VariableSymbol(
            name = "ControlCenter",
            category = SymbolCategory.Content,
            encodedData = ">.Z#d/DP+S#S#i@T!;-5r,h(>P.OB5%~R!+%FmoRprtDQ9x!iD](0!uDY'!!/!/OF5[[&~4'NR-!&B*Qu37(5kua'P?wd`t7_!Y%nE[p}+5MRgX-5V`R,~@2}(][7{tA0#Gx)PSPB5|[7{M+](8!K+w:&!OX0#!!&!TDY'`GRg+%g:(!95=~jLL@*P@!4cmbTwY%h7)1olukRg&!DM!G[-A!Kx[TA_J:R%B4>RO#vb++jdVgq+_<':&(=KIT`#kR29A{Z926|b*T*-u#Q,4&7'lD^~i'@TuD<#gC]0w,NEfU_BemHW,_z9P+>P4!{&ME/?#PW~[&v?rUVPxK?[<'KBNk.DVy1](*e[S+7VGRw*d/Z.Ojy#Q2sDN~y-7MPho!~jVkW2sPsV4FS/.2*BPh-![mU%]&uP&*cG-%,8ur)#W#a]L+3Bq#k15mVR_BFmJTln&Fq#9:vUAHzb<[*~RgI'%Z&sQ%Q_ei.!HEdlRLya[TQ[z~:#`+`hg!e2zQO2aJYTvR^9<#w@(u5,LE'??Ozx9Wk]V.2%ax,PV+##",
        )
        return _controlCenter!!
    }
