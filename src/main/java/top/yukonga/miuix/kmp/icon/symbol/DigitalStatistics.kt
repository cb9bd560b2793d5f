/*
 * Provides the DigitalStatistics icon on MiuixIcons.Symbol. It builds its Content-category
 * VariableSymbol on the first read and caches it in a private variable, so later reads get the
 * same instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache for the getter; null means the symbol has not been built yet.
 */
private var _digitalStatistics: VariableSymbol? = null
public val MiuixIcons.Symbol.DigitalStatistics: VariableSymbol
    get() {
        if (_digitalStatistics != null) return _digitalStatistics!!

        // Runs only while the cache is null, so the constructor is called once per cache fill.
        _digitalStatistics = VariableSymbol(
            name = "DigitalStatistics",
            category = SymbolCategory.Content,
            compressedData = "'!e!o%|3#Y#l!G!58^oU>!Y9Rg#!g,RgM(1IiD,~0!*y%P0!sq#P1PEQ&!A!o<!!Y9Rg&~:&RgM(1IiD,~0!*y%P0!'=#P1PEQ&!A!TX!!Y9Rg#!8)RgM(1IiD,~0!*y%P0!oT#P1PEQ&!A!*>!!Y9Rg#!/'RgM(1IiD,~0!*y%P0!&D#P1PEQ&!A!Ahi-!zt[_'-,kjd->#F-5wOGq8Tx:QO<Chq%J8v^08x.FUyMJm5V4wIEd(S46Uk;Qnv-={,i08zrA#4=MnEV%7z^M8L1elSL9bfVS{(i_')KL(o=@#WZNxfQ89Z{ih?,;5uV8;-ji7Cpml=MmgP%|UYQ!(OS=UXLz)V-XxUQn**s1#I.MnWZ#7CGl7Ap`:WL9bAR0SZR()=)ml=M!hWZMxeP<-[pihj;U/HZrKY%j7,pRjCMug#)VT1js,8H<(9M1hH-)w>F&/7H)jH.KnE-3wu0.80s+&^2/h@%p9v^/8&KdlXL^bAR0wME_'_!"
        )
        return _digitalStatistics!!
    }
