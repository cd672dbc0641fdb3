/*
 * Each time it is invoked, emits the progress states captured at construction into the view
 * model's progressState.
 */
package app.courier.ui.detail.pager.progress

import ua.obdavo.app.courier.ui.detail.pager.PauseOrderProgressViewModel

class UpdateProgressStateCoroutine(
  private val viewModel: PauseOrderProgressViewModel,
  private val orders: List<OrderProgressState>
) {
  suspend operator fun invoke() {
    viewModel.progressState.emit(orders)
  }
}
