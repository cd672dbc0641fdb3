/*
 * On click, calls c.B1 with the support fragment's activity and supportPhones, read from its home
 * view model's startup cache after a cast to StartupCacheImp.
 */
package app.courier.menu.support.listeners

import android.view.View
import app.cache.StartupCacheImp
import m.a.a.a.v0.m.n1.c
import ua.obdavo.app.courier.ui.menu.support.SupportFragment

internal class SupportChatClickListener(private val fragment: SupportFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.apply {
            c.B1(
                requireActivity(),
                (homeViewModel.startupCache as StartupCacheImp).supportPhones
            )
        }
    }
}
