/*
 * Marks a row that accepts a MessageListener through DecorUpdater.
 */
package app.order.details.items.contract

import app.base.screen.decor.DecorUpdater

interface MessageListenerProvider : DecorUpdater<MessageListener>
