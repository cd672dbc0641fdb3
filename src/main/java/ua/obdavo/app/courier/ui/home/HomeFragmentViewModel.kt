package ua.obdavo.app.courier.ui.home

import app.courier.core.base.HomeOrderUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeFragmentViewModel {
    class ViewModelCollector(
        val upstream: Flow<List<HomeOrderUi?>?>,
        val viewModel: HomeFragmentViewModel
    ) : Flow<List<HomeOrderUi>>  {
        override suspend fun collect(downstream: FlowCollector<List<HomeOrderUi>>) {
            // Each upstream emission is handed to the downstream collector through HomeOrderItemsCollector
            upstream.collect(HomeOrderItemsCollector(downstream, viewModel))
        }

    }
}
