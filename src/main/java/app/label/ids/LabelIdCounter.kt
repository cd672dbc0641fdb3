/*
 * Holds the shared counter from which LabelIds objects draw ids in first-use order.
 */
package app.label.ids

internal object LabelIdCounter {

    var nextId = 1
}
