/*
 * Builds the AddWithCircleBottom symbol lazily. A private nullable field caches it, and an
 * extension getter on MiuixIcons.Symbol creates a Layout-category VariableSymbol on the first
 * read, then returns that same instance on every later read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _addWithCircleBottom: VariableSymbol? = null

val MiuixIcons.Symbol.AddWithCircleBottom: VariableSymbol
    get() {
        if (_addWithCircleBottom == null) {
            // The constructor runs only while the cache is empty, so later reads skip it entirely.
            _addWithCircleBottom = VariableSymbol(
                "AddWithCircleBottom", SymbolCategory.Layout,
                "=.J#C.!SSl'l/Z#Srrj~u'i-y]D0y3a!j1(!-^)1y3a!c%O1E=#!U1!!c%Q1%=0?2!E=#!U1q<0?xDB#:*-^!!<7rgt80m%Px'JJ%~1!*y%P1!&#,(kN@#eP&!:.8#XuAj38%~%P*!E~Rg&!y'NJ!!2!d!%P*!S!+t=.@!JJ!!n%1!=U3P<#S3Aj+:t#^-WhL+2P`!b%%~A!7'{3A!A#m6#Pa%jrb~_%ZJjQN+bgA#FJA!R&X9BP_%_J!!b%MEq17sA#2!aPdSD.@#VZNx?;m7/pSgd-TVaR@!m:D&{(_R/8ZpdlPL@4US4?TPb/mrF%DMphk'U'YQ9'2B<i1135FZ/w_R/8nrb#M004{QATyDx,Zpelq6m:2VW2qPc)&K[S:,@#U-NxC;18xr&~_'k<ih1!7Hc>z?KnE-,8GGS2`P4(PL7bYW)wiDd(HEl&e-@#U-}ay#.8jr&%UL7bvVexjQd(-Y]i'!6!Zs_(1:el_L?QG-KCp!B&f=nE.8zrS&`LhbbRL?%Q%!-!LP_%4Z_R38C7mlw3K!i#)1eyhWg9Y%h7.p?kZL7b'Po9vQA(`!^%.89E=(9M!!"
            )
        }
        // The non-null assertion cannot fail here, since both paths through the getter leave the
        // field set.
        return _addWithCircleBottom!!
    }
