/*
 * Screen state for the profile store: the current list of h items.
 */
package app.courier.ui.profile.mvi

import w.m.a.h

data class State(val items: List<h>)
