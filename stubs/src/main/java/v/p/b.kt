// Stand-in for Coil's image-data Mapper (1.x form: handles(data) as a(), map(data) as b()); Coil is not in the
// build, so this is the plain interface that the app's mappers implement.
package v.p

interface b {
    /**
     * Abstract here; Coil 1.x's handles defaults to true.
     */
    fun a(data: Any): Boolean

    fun b(data: Any): Any
}
