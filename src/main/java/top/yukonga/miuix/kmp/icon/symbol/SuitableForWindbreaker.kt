package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Returns the cached VariableSymbol when present; otherwise builds it once from the encoded string
 * below and keeps it.
 */
val MiuixIcons.Symbol.SuitableForWindbreaker: VariableSymbol
    get() {
        if (_suitableForWindbreaker != null) {
            // As far as the compiler knows, a top-level var can change between the check and the
            // read, so it cannot be smart-cast and needs !!.
            return _suitableForWindbreaker!!
        }
        // Category is Content, the same as the neighbouring clothing symbols.
        _suitableForWindbreaker = VariableSymbol(
            "SuitableForWindbreaker",
            category = SymbolCategory.Content,
            symbolString = "=.`9I<7jCpCG!5eY3kw_z`5lqXU1%Hs<{@.AV)(T0m~A}#^56{h!++L+|g.%k(?RK#_.v-hd&:h2Yh!!/!&.%~y-?pQ9/!_!iD,~!(#4j1R?J&V#F:BB`(d;m1RmEMiD=.S)j`tt}A2hR~H5-)DS@#N,~UdGnQ84WSYPJ>9K5V;'@.(!#(#Po7oRSg)!U{Rg)!%.RgXEE?jS1*.F2&NX&:b/.P3!,!;!&*#!9BTi)*gsPx^UOJ?PO5m//0`_t>P)~K&`6%PaO1nu8<K)`b2VEqmD%~&w,e%~R#;/P,YuRgX+oP0/(l!t?5sUW%=,]@%PDmL<R%A'gRN3kc](cUz9{37~ePq%##P,'W2!6krYI[>%!l2_#/Gya'.=|?zT5MOhW-fxORL5x+](C!H#FkZN}0p8cxVRo12meS4Wu]E/XvN={FWn<X5FG[.~7!mN#Pp.!'R,H{[lK<5!nPa+JR=i#Pq#>5h!rQS!`+2Qm*og,(%4(ib)jrVgF!1!1)tSF1:!jQ](1~|#r/Ctm1]xaTN0'P!8/0R_t8NbqW:Y3K@~)]jrH*M?^%,8Es}Sj;dK8Z#sBR-7+v'k.BvK!YJfDuj7,pJjXL3bQRexZR_'OS%;X>7nARz(-j'7lG'kqDJ.}'dJt;]4#VGR/6`KI1eg%%L7~rV~O#:H%=l/0c=_Z5CG_'&K4(YLz)XZMx%QZ3uX>=[>[niZLti0n7ijZjmBbKH-~v0]o1!VxRz%U/&-bn2Fp1MP,S{8}4eVzde#E/e_Z>_N]gX~+(L@VZHxU9p#,,<(5M0P5&wU<iI0GbJ>.WIEX-L{S;`42V:Q|%dKVZau4#v2uX2j[2m:E-~viDL~Z5i0D6|6>=UEC){Wc`}]i)%yZ&0=KKRYau8P*!j+0<I71bS&a@8]?()>dt73()ATUEjbtYeuiP_'N&<(5MRgg!]2ws,+ZJ|;I7rr>~_'pMw=@F-tG-b+2_e6lJLSXE3K6Si+Y%'7Dj{9s!+,c>QL'bWPD*i0)7JMY<U>{m_XDt/tD/j<:j?3l)'Z!wiDODR+vg3;yFH4WQHGA:{!XS<@gB'niUm.a(/&m;.*8:n(yK+tXZWxBRe5R_8WpKB:X-Px_gd(-YFk31J@v^O#%]b.[_3QzM}(-Q1>CG32,YD(TL{a6SBm::j6IhS&CM?hY*tnHuD55:VUCOLyr,j(];o=,]TVoN<0<4|U*Qp!ESHTiD|a3QUE]g%&`C0u@5X?l&FH0y)Wvd}#X3N_};n/>#F-7tyD4%v.4(QL<m]Q@!J@bYok7ts2lXEii;Ry~XUc1^|-:7R>3D}*SjIQ#4^54Cbh^+u.!&BT0]+*;[S!l1pU{Q';G/n+RjS;'6p9VPy*In<[yDBRD6!pSg;%35cYan%1+7^<QhH'ysx*_QL0]4][sQ+/PyGWT+p!CS|=l/!)duhhEt1;<PI?@.fIEP1T-K]4/X[jO;P1zdBj;?P:p(7;v^,8Gxo~4%w.<(6M_gg!l(@#6-(p8#f/#:DStD^E#)Q[C;?.+hiTJJ_g&!2",
        )
        return _suitableForWindbreaker!!
    }

/**
 * Holds the single cached instance for this file.
 */
private var _suitableForWindbreaker: VariableSymbol? = null
