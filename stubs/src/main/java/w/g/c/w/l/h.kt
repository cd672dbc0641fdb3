// Stand-in for an obfuscated helper class that gathers unrelated library calls (Moshi's Types,
// Kotlin reflection, java.util.Arrays, Kotlin's lazy and roundToInt, Insetter, Hilt's Preconditions and
// view model factories); each member hands on to the real library.
package w.g.c.w.l

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.math.roundToInt
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import dev.chrisbanes.insetter.InsetterDsl
import dev.chrisbanes.insetter.applyInsetter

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

    /** Kotlin's lazy. */
    @JvmStatic
    fun <T> J2(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Float.roundToInt. */
    @JvmStatic
    fun C3(value: Float): Int = value.roundToInt()

    /** Insetter's View.applyInsetter. */
    @JvmStatic
    fun o(view: View, build: (InsetterDsl) -> Unit) {
        view.applyInsetter(build)
    }

    /** Hilt's Preconditions.checkState. */
    @JvmStatic
    fun F(expression: Boolean, errorMessage: String) = Preconditions.checkState(expression, errorMessage)

    /** Hilt's DefaultViewModelFactories.getFragmentFactory: the fragment component's view model factory. */
    @JvmStatic
    fun e1(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory)

    // balance and history: the app's money text and currency sign, in w/g/c/w/l/MoneyFormat.kt
    @JvmStatic
    fun J0(value: app.model.BalanceValue, context: android.content.Context, signed: Boolean = false, fractionDigits: Int = 2): String =
        value.J0(context, signed, fractionDigits)

    @JvmStatic
    fun t1(currency: app.model.CurrencyUnit, context: android.content.Context): String = currency.t1(context)
    // Intrinsics.compare
    @JvmStatic
    fun M(a: Int, b: Int): Int = a.compareTo(b)
    // order details: listOf(element)
    @JvmStatic
    fun <T> N2(element: T): List<T> = listOf(element)
    // the start: Hilt's ApplicationContextModule providers, dagger.internal.Preconditions.checkBuilderRequirement, EntryPoints.get
    @JvmStatic
    fun h3(module: dagger.hilt.android.internal.modules.ApplicationContextModule): android.content.Context =
        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(module)

    @JvmStatic
    fun g3(module: dagger.hilt.android.internal.modules.ApplicationContextModule): android.app.Application =
        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(module)

    @JvmStatic
    fun <T> D(requirement: T?, clazz: Class<T>) = dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz)

    @JvmStatic
    fun <T> L0(component: Any, entryPoint: Class<T>): T = dagger.hilt.EntryPoints.get(component, entryPoint)
}
