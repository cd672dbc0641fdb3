// Stand-in for Groupie's Item (Groupie is not served by the registries here): the stand-in item w.m.a.h under
// Groupie's own name; the type argument (the view holder) is not kept.
package com.xwray.groupie

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Item<VH> = w.m.a.h
