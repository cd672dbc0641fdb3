/*
 * Pager screen states: Initial renders nothing, while the screen model carries the title, pages,
 * progress states and the index to select.
 */
package app.courier.ui.detail.pager.progress

sealed class OrderDetailsPagerState {

    object Initial : OrderDetailsPagerState()

    data class OrderDetailsPagerScreenModel(
        val title: String,
        val indexToSelect: Int,
        val orderProgresses: List<OrderProgressState>,
        val pages: List<OrderDetailsPageInfo>
    ) : OrderDetailsPagerState()
}
