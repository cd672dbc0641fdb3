/*
 * Shows the navigation apps a courier can choose as the default, limited to those installed and
 * enabled on the device. onCreate builds the adapter, wires its selection callback to the view
 * model's save method, filters the candidate apps and submits them. Once that list is applied, the
 * adapter marks the app stored in the session cache. onBindingCreated then attaches the same
 * adapter to the recycler view, which relies on onCreate having created it first.
 */
package ua.obdavo.app.courier.ui.menu.courier_map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentCourierMapBinding
import app.courier.order.NavigationApp as CourierMap
import app.courier.di.map.CourierMapAdapter
import app.courier.di.map.CourierMapHiltBaseFragment
import app.base.screen.decor.SystemBarColors
import app.ui.decoration2.DividerDecoration
import ua.obdavo.courier_app.R

@AndroidEntryPoint
class CourierMapFragment: CourierMapHiltBaseFragment<FragmentCourierMapBinding>(R.layout.fragment_courier_map) {

    lateinit var adapter: CourierMapAdapter
    private val viewModel: CourierMapViewModel by viewModels()

    override val statusBarInsets: SystemBarColors = SystemBarColors(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, before any view exists; each selection in the list
        // goes straight to saveCourierMap.
        adapter = CourierMapAdapter(viewModel::saveCourierMap)
        val context = requireContext()
        // keep only the navigation apps that are installed and enabled on the device
        val navApps = listOf(
            CourierMap.GoogleMapsApp,
            CourierMap.TwoGisApp,
            CourierMap.WazeApp,
        ).filter {
            try {
                // getApplicationInfo throws when the package is not installed, so the catch turns
                // a missing app into false and drops it from the list.
                context.packageManager.getApplicationInfo(it.packageName, 0).enabled
            }catch (exception: Exception){
                false
            }
        }
        // The commit callback runs only after the filtered list is applied, so the stored choice
        // is marked against items the adapter already holds.
        adapter.submitList(navApps){
            adapter.setSelectedCourierMap(viewModel.sessionCache.getCourierMap())
        }
    }

    override fun createBinding(view: View): FragmentCourierMapBinding = FragmentCourierMapBinding.bind(view)

    override fun onBindingCreated(binding: FragmentCourierMapBinding, view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.additional_item_map_by_default))
        binding.rvSupportedApps.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSupportedApps.adapter = adapter
        binding.rvSupportedApps.addItemDecoration(
            DividerDecoration(requireContext())
        )
        binding.rvSupportedApps.setHasFixedSize(true)
    }
}
