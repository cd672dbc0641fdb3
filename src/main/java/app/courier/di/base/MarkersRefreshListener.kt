/*
 * Animator listener that acts only on cancel, setting every marker in the owner's markerAreas to
 * the visibility given by selected.
 */
package app.courier.di.base

import android.animation.Animator

class MarkersRefreshListener(
    val owner: MapFragment,
    val selected: Boolean
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
        for (marker in owner.markerAreas.values) {
            // The call runs with the fragment as implicit receiver, so a setMarkerVisibility
            // declared in the fragment resolves here.
            with(owner) { marker.setMarkerVisibility(selected) }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
