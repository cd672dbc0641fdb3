// Stand-in for androidx.hilt:hilt-navigation-fragment's hiltNavGraphViewModels (not served here): a view model
// kept by a navigation graph's back stack entry, made (with that entry's creation extras) by the host activity's
// view model factory, which its Hilt base makes Hilt's (the library asks Hilt for the same factory through the
// activity's package-private ActivityCreatorEntryPoint, which a hand-written component cannot implement).
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
}
