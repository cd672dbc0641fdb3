/*
 * Callback a row uses to request a review, typed as DecorData.
 */
package app.order.details.items.contract

import app.base.screen.decor.DecorData

interface ReviewListener : DecorData {

    fun onReviewRequested()
}
