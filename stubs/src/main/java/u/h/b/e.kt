// Stand-in for an obfuscated class that gathers AndroidX Kotlin extensions (core-ktx's bundleOf,
// fragment-ktx's setFragmentResult, navigation's findNavController); each member hands on to the real one.
package u.h.b

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

object e {
    /** bundleOf. */
    @JvmStatic
    fun d(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** Fragment.setFragmentResult. */
    @JvmStatic
    fun R(fragment: Fragment, requestKey: String, result: Bundle) = fragment.setFragmentResult(requestKey, result)

    /** Fragment.findNavController. */
    @JvmStatic
    fun w(fragment: Fragment): NavController = fragment.findNavController()

    // login: lifecycle-viewmodel-ktx's viewModelScope
    @JvmStatic
    fun G(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
