/*
 * Holds a list of order progress states as a state flow that starts empty. The pager fragment
 * obtains it at activity scope.
 */
package ua.obdavo.app.courier.ui.detail.pager

import androidx.lifecycle.ViewModel
import app.courier.ui.detail.pager.progress.OrderProgressState
import kotlinx.coroutines.flow.MutableStateFlow

class PauseOrderProgressViewModel : ViewModel() {

    val progressState = MutableStateFlow<List<OrderProgressState>>(emptyList())

}
