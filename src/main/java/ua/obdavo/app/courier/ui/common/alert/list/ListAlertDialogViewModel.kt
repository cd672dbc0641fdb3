/*
 * Keeps the list dialog's rows and "don't ask again" flag in uiState, which initData replaces
 * wholesale. showAlert sends a close-with-result event through alertEvents on viewModelScope.
 */
package ua.obdavo.app.courier.ui.common.alert.list

import androidx.lifecycle.viewModelScope
import app.base.screen.BaseScreen
import app.hilt.base.dialog.AlertResult
import app.hilt.base.dialog.DialogResult
import app.hilt.base.dialog.ListAlertDialogItem
import app.hilt.base.dialog.ListAlertDialogState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ListAlertDialogViewModel : BaseScreen() {

    /**
     * Starts with no rows and the flag unchecked until initData runs.
     */
    val uiState = MutableStateFlow(ListAlertDialogState(listOf(), false))

    val alertEvents = MutableSharedFlow<DialogResult>()

    // The options, the one at selectedPosition checked
    fun initData(items: List<CharSequence>, selectedPosition: Int, isDontAskAgainChecked: Boolean) {
        // For items A, B, C with selectedPosition 1, only B is checked, and a position outside
        // 0..2 checks none.
        uiState.value = ListAlertDialogState(
            items.mapIndexed { index, title -> ListAlertDialogItem(title, index == selectedPosition) },
            isDontAskAgainChecked
        )
    }

    fun showAlert(alert: AlertResult) {
        val result = DialogResult.CloseWithResult(alert)
        // The flow has no replay, so the event is lost if nothing is collecting when it is
        // emitted.
        viewModelScope.launch { alertEvents.emit(result) }
    }
}
