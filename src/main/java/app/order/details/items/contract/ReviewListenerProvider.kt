/*
 * Marks a row that accepts a ReviewListener through DecorUpdater.
 */
package app.order.details.items.contract

import app.base.screen.decor.DecorUpdater

interface ReviewListenerProvider : DecorUpdater<ReviewListener>
