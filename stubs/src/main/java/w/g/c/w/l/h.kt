// Stand-in for an obfuscated helper class that gathers unrelated library calls (Moshi's Types,
// Kotlin reflection, java.util.Arrays); each member hands on to the real library.
package w.g.c.w.l

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

object h {
    /** Moshi's Types.newParameterizedType. */
    @JvmStatic
    fun Y2(rawType: Type, vararg typeArguments: Type): ParameterizedType = Types.newParameterizedType(rawType, *typeArguments)

    /** KClass.memberProperties. */
    @JvmStatic
    fun <T : Any> v1(kClass: KClass<T>): Collection<KProperty1<T, *>> = kClass.memberProperties

    /** Arrays.deepToString. */
    @JvmStatic
    fun Y(array: Array<Any?>): String = java.util.Arrays.deepToString(array)
}
