/*
 * Provides the Tasks symbol in the Core category, built on first access and cached in a private
 * field for reuse.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _tasks: VariableSymbol? = null

public val MiuixIcons.Symbol.Tasks: VariableSymbol
    get() {
        // The cached instance wins; the constructor call below runs only while the field is still
        // null.
        if (_tasks != null) return _tasks!!
        // The name string matches the property name, and the category is Core rather than Content.
        _tasks = VariableSymbol(
            name = "Tasks",
            category = SymbolCategory.Core,
            paths = "Cjb<.1l49@!5#5tt8_1P*#=~.%%E,#='14H4!!>%!!2#^UoDTSedv=_g+%>+l/*PA]#!Qn%~>%:.V~}h<]C4.vU;s*^+#P>%jr@%n%2~uSSg@TTec*pX41oDb]#!Un%~R(nUy4-_Li'%K3y#)!?h-%eG/h|.FJ1Qw#@2-ECji9y'_.g:.8<sX#:T`[Cwg6+:9Te.P(*lU^A.}[*VSS1?(PH*._N8nX#l}M+)yPE!R#//)*8/'/y[ATE:X@A]M+SgK!5&wRo8[[ITcNg.,#F!T#@]x%LPg*SX&kS9!EB&lK*s@(PSimI#s#R%&)6R)1trYQA5Z.v&.Lh[h7Kj=ia@H:E&}/1j,8rr_~p#j?W'Y@J:1,^u8PT%2:=U6MM[E&j`cF,*i?c>QL'bLQi+i0z41B?kwFpU,QW.Duh7bj9<&GH:IhQ9OlM8c<GkbNT.e%0%m]}HUNypSEVmSV5WW[K~?>x3=5D!",
        )
        return _tasks!!
    }
