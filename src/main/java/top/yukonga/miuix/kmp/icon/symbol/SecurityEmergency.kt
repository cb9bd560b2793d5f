/*
 * Defines the SecurityEmergency glyph in the Content category as a VariableSymbol. It is built the
 * first time the property is read and then served from a private cache field.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * When the field is set, callers get the cached instance, so they should treat it as shared rather
 * than as a fresh object.
 */
public val MiuixIcons.Symbol.SecurityEmergency: VariableSymbol
    get() = _securityEmergency ?: VariableSymbol(
        name = "SecurityEmergency",
        category = SymbolCategory.Content,
        data = "|AXh(INt!GO)GxBj*!)%}i'!pt*~4!&#!!/!L0!!z3:.Sg!'pGZ>Vn}`NI<`q^!!P'Rgp'F,#P-!*y%P-!G%c&kN|!FJ*!O!^%+!9!p'g*B~x!@m!!Q96#WGA[eZYG6C`q`1ie:%iD'0g+ui~5IE<(=Mei[4aU=P1=O?+QL.?;B/yuq<HCprh~sWya7SO_h;D/+)dSd/3/GW+_B:N1R<c9f;k4FS]'V_J=h.Nk%=rxjTDT_.*~lG0<t,9pmia&KnIZPwqHgCuum>DM]g@%hQL0o1l.5(SLuaYZWx2Ro7SpRjD:35`XgQY%l7QpmlAM9h#)Nm6RA.Js=(2!IEG'^@J:n+Mx#P*",
    ).also { _securityEmergency = it }

private var _securityEmergency: VariableSymbol? = null
