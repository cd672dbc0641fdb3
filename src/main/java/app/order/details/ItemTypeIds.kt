package app.order.details

/** Contains unique ids for all entities of order details screen */
object ItemTypeIds {

    private var nextId = 0L

    val errorBannerTypeId = nextId++

    val secondTypeId = nextId++

    val mainInfoTypeId = nextId++

    val notesTypeId = nextId++

    val fifthTypeId = nextId++

    val sixthTypeId = nextId++

    val seventhTypeId = nextId++

    val clientInfoTypeId = nextId++

    val copyOrderIdTypeId = nextId++

    val tenthTypeId = nextId++

    val eleventhTypeId = nextId++

    val twelfthTypeId = nextId++
}
