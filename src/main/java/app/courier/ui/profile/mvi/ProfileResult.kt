/*
 * Single result variant carrying a new list of h items.
 */
package app.courier.ui.profile.mvi

import w.m.a.h

sealed class ProfileResult {
    data class UpdateItems(val items: List<h>) : ProfileResult()
}
