/*
 * Adapts a Boolean function into AppBarConfiguration's navigate-up fallback, returning whatever
 * the function returns.
 */
package app.ui.common

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpCondition(
    val callback: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return callback()
    }
}
