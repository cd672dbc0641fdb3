/*
 * Hands out distinct Long type ids in declaration order, starting at 0 for errorBannerTypeId, so
 * inserting or reordering a property shifts every id declared after it.
 */
package app.order.details

/** Contains unique ids for all entities of order details screen */
object ItemTypeIds {

    private var nextId = 0L

    val errorBannerTypeId = nextId++

    val preparationProgress = nextId++

    val mainInfoTypeId = nextId++

    val notesTypeId = nextId++

    val sendReceipt = nextId++

    val sendReceiptToggle = nextId++

    val products = nextId++

    val clientInfoTypeId = nextId++

    val copyOrderIdTypeId = nextId++

    val restAfterOrderComplete = nextId++

    val supportItemId = nextId++

    val verifyIdToggle = nextId++
}
