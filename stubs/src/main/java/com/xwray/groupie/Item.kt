// Stand-in for Groupie's Item under its own name (Groupie is not served here): the stand-in w.m.a.h.
@file:Suppress("UNUSED_TYPEALIAS_PARAMETER")
package com.xwray.groupie

typealias Item<VH> = w.m.a.h
