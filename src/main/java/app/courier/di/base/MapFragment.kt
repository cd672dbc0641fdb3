/*
 * Shows a Google map with delivery areas as coloured polygons, supplier markers and the user's own
 * location, and opens a small badge popup with an area's coefficient when an area is tapped.
 * onBindingCreated requests the map and registers observers on the view model, while onMapReady
 * configures the map, stores it and asks the view model to load suppliers and areas. Every
 * observer drops its data while googleMap is null, so drawing relies on the loads started from
 * onMapReady. Polygon and marker tags hold the DeliveryArea or supplier object, which the click
 * handlers read back.
 */
package app.courier.di.base

import android.Manifest
import android.animation.Animator
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Fade
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import app.courier.order.DeliveryArea
import app.ui.binding.MapRecorderBinding as FragmentMapBinding
import app.ui.map.popup.CircleBadgeView
import app.ui.map.popup.PopupDismissClickListener
import app.ui.map.popup.PopupDismissTouchListener
import app.ui.map.theme.MarkerColorStates
import app.ui.host.PermissionRequest
import app.ui.host.HostComponent.FragmentHost as FragmentPermissionHost
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.PolyUtil
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.math.max
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import timber.log.Timber
import ua.obdavo.app.courier.ui.menu.map.MapViewModel
import ua.obdavo.courier_app.R

@AndroidEntryPoint
class MapFragment : HiltBaseFragment<FragmentMapBinding>(R.layout.fragment_map), OnMapReadyCallback {
    val viewModel: MapViewModel by viewModels()
    /**
     * Supplier markers keyed by supplier id; an existing entry is removed from the map before its
     * replacement is added, so each id keeps at most one marker.
     */
    val markerAreas = ArrayMap<Long, Marker>()
    /**
     * Polygons currently drawn, rebuilt on every areaFlow emission and searched by the marker
     * click listener.
     */
    private val areaPolygons = ArrayList<Polygon>()

    private val permissionManager by lazy(LazyThreadSafetyMode.NONE) {
        PermissionRequest(FragmentPermissionHost(this), setOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }
    private val colorScheme by lazy(LazyThreadSafetyMode.NONE) { MarkerColorStates(requireContext()) }
    /**
     * Icon for supplier markers; markerIcon below is used only for the user's marker.
     */
    private val areaMarkerLazy by lazy(LazyThreadSafetyMode.NONE) { BitmapDescriptorFactory.fromResource(R.drawable.point) }
    private val markerIcon by lazy(LazyThreadSafetyMode.NONE) { BitmapDescriptorFactory.fromResource(R.drawable.circle_point) }

    private var userLocation: LatLng? = null
    private var googleMap: GoogleMap? = null
    private var userMarker: Marker? = null

    /**
     * Low, mid and high gradient colours, filled on the first getAreaColor call and reused
     * afterwards.
     */
    private var gradientColors: IntArray? = null

    private var areaPopup: PopupWindow? = null
    private var selectedArea: DeliveryArea? = null
    private var snackbar: Snackbar? = null
    var animator: Animator? = null
    /**
     * Set by the popup's dismiss listener and compared against a 500 ms window in showAreaPopup.
     */
    private var lastPopupTime: Long? = null
    /**
     * Per instance, so the camera jumps to the user only on the first location update this
     * fragment draws.
     */
    private var needsInitialCenter: Boolean = true

    /**
     * Toggled by secondaryFab and forced back to true in onStart.
     */
    private var suppliersVisible = true

    override fun createBinding(view: View): FragmentMapBinding = FragmentMapBinding.bind(view)

    override fun onBindingCreated(binding: FragmentMapBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, view, savedInstanceState)
        setToolbarTitle(getString(R.string.map_title))

        with(childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment) { this.getMapAsync(this@MapFragment) }

        // Legend labels are the same 1.0, 1.4 and 1.8 stops that getAreaColor blends between, so
        // 1.4 is shown as "1.4".
        val numberFormat = DecimalFormat("#0.0")

        val legendBinding = binding.includedBinding
        legendBinding.valueView.text = numberFormat.format(1.0)
        legendBinding.subtitleView.text = numberFormat.format(1.4)
        legendBinding.titleView.text = numberFormat.format(1.8)

        updateSuppliersButton()

        binding.secondaryFab.setOnClickListener {
            suppliersVisible = !suppliersVisible
            markerAreas.values.forEach { it.setMarkerVisibility(suppliersVisible) }
            updateSuppliersButton()
        }

        // Old polygons are removed before the null map check, so stale areas never stay drawn;
        // only the first ring of each geography is used, and clickable(true) is what lets the
        // polygon click listener fire.
        viewModel.areaFlow.observe(viewLifecycleOwner) { areas ->
            areaPolygons.forEach { it.remove() }
            areaPolygons.clear()
            val map = googleMap ?: return@observe
            areas.forEach { area ->
                val polygon = map.addPolygon(
                    PolygonOptions().addAll(area.geography.firstOrNull().orEmpty()).fillColor(area.getAreaColor()).clickable(true)
                )
                polygon.tag = area
                areaPolygons.add(polygon)
            }
        }
        viewModel.suppliers.observe(viewLifecycleOwner) { suppliers ->
            val map = googleMap ?: return@observe
            // Only suppliers with id, price and tax set are drawn; the !! calls on the next lines
            // rely on this filter.
            suppliers.filter { it.id != null && it.price != null && it.tax != null }.forEach { supplier ->
                markerAreas.remove(supplier.id)?.remove()
                map.addMarker(MarkerOptions().position(LatLng(supplier.price!!, supplier.tax!!)).icon(areaMarkerLazy).title(supplier.name))
                    ?.also { it.tag = supplier; it.setMarkerVisibility(suppliersVisible); markerAreas[supplier.id] = it }
            }
        }
        // Each mapState emission reapplies the current toggle to every supplier marker.
        viewModel.mapState.observe(viewLifecycleOwner) {
            markerAreas.values.forEach { marker -> marker.setMarkerVisibility(suppliersVisible) }
        }

        // combine emits only after both sources have emitted once; the mapState value is ignored,
        // and distinctUntilChanged keeps equal loading values from restarting the progress
        // transition.
        combine(viewModel.isLoading, viewModel.mapState.asFlow()) { isLoading, _ -> isLoading }
            .asLiveData()
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { loading -> setProgressVisible(loading) }
    }

    /**
     * Every start shows suppliers again and resyncs the button tint with that state.
     */
    override fun onStart() {
        suppliersVisible = true
        super.onStart()
        markerAreas.values.forEach { it.setMarkerVisibility(suppliersVisible) }
        updateSuppliersButton()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            // A missing resource throws NotFoundException and a bad style makes setMapStyle return
            // false; both cases only log, leaving the default map style.
            val mapStyle = MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style)
            if (!googleMap.setMapStyle(mapStyle)) {
                Timber.tag(TAG).w("Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Timber.tag(TAG).w(e, "Can't find style.")
        }
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        // A tap on a marker opens the popup of the area that contains it
        googleMap.setOnMarkerClickListener { marker ->
            val displayed = areaPolygons
            // Picks the first drawn polygon whose outline contains the marker, testing with
            // straight (non-geodesic) edges.
            val pwToOpen = displayed.firstOrNull { polygon ->
                PolyUtil.containsLocation(marker.position, polygon.points, false)
            }
            if (pwToOpen != null) showAreaPopup(pwToOpen)
            // Returning true consumes the click, so the map's default marker behaviour does not
            // run.
            true
        }
        googleMap.setOnPolygonClickListener { polygon -> showAreaPopup(polygon) }
        // initialCameraPending lives in the companion object, so the default camera at zoom 6 is
        // applied only on the first map ready for any instance in the process.
        if (initialCameraPending) {
            initialCameraPending = false
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LATLNG, 6f))
        }
        // Location collection and the locate button are wired only inside this callback, so both
        // depend on PermissionRequest invoking it.
        permissionManager.callback = {
            lifecycleScope.launchWhenStarted {
                viewModel.location.collect { location ->
                    userLocation = location?.let { LatLng(it.latitude, it.longitude) }
                    updateUserMarker()
                }
            }
            binding?.primaryFab?.setOnClickListener {
                userLocation?.let { location ->
                    this.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(location))
                }
            }
        }
        permissionManager.launch(3337)
        // The map is stored, then cleared, and userMarker is reset because clear() removed its
        // marker; the loads that follow redraw suppliers and areas through the observers.
        this.googleMap = googleMap
        googleMap.clear()
        userMarker = null
        viewModel.loadSuppliers()
        viewModel.loadDeliveryAreas()
    }

    /**
     * Closing the popup on pause and nulling it means the next tap on the same area reopens the
     * popup instead of only deselecting it.
     */
    override fun onPause() {
        val popupWindow = areaPopup
        if (popupWindow != null && popupWindow.isShowing) {
            popupWindow.dismiss()
            areaPopup = null
        }
        super.onPause()
    }

    /**
     * Ignores polygons whose tag is not a DeliveryArea; the view model is told about the click
     * even when the tap ends up only deselecting.
     */
    private fun showAreaPopup(polygon: Polygon) {
        val area = polygon.tag as? DeliveryArea ?: return
        viewModel.onAreaClick(area)
        if (areaPopup?.isShowing == true) {
            areaPopup?.dismiss()
        }
        // Tapping the same area right after its popup was dismissed only deselects it
        if (selectedArea == area) {
            // If the popup was open, the dismiss above has just stamped lastPopupTime, so tapping
            // the same area again closes it; e.g. dismissed at 1000 ms and tapped at 1300
            // deselects, while a tap at 1600 reopens it.
            val popupWindow = areaPopup
            if (popupWindow != null && !popupWindow.isShowing) {
                val lastTime = lastPopupTime
                if (lastTime != null && lastTime + 500L > System.currentTimeMillis()) {
                    selectedArea = null
                    return
                }
            }
        }
        selectedArea = area
        val color = area.getAreaColor()
        // Shows at most one decimal, so a coefficient of 1.0 reads "1" and 1.6 reads "1.6".
        val format = DecimalFormat("#0.#")
        // Without a binding nothing is shown, although selectedArea has already been updated.
        val parentView = binding?.recorderFrame ?: return
        val lastTouchEvent = parentView.lastTouchEvent
        val context = requireContext()
        val text = format.format(area.coefficient)

        val window = PopupWindow(context)
        val badgeView = CircleBadgeView(context)
        badgeView.backgroundDrawableColor = color
        badgeView.textView.text = text
        badgeView.setOnClickListener(PopupDismissClickListener(window))
        badgeView.elevation =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
        val container = FrameLayout(context)
        val padding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()
        container.setPadding(padding, padding, padding, padding)
        container.clipToPadding = false
        container.addView(badgeView)
        window.contentView = container
        // Measuring now, bounded by the parent's size, gives the measured width and height used to
        // centre the popup on the touch point before it is shown.
        window.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(parentView.measuredWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(parentView.measuredHeight, View.MeasureSpec.AT_MOST)
        )
        window.elevation =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
        window.isClippingEnabled = true
        window.isOutsideTouchable = true
        window.isTouchable = true
        window.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        // The touch interceptor and the click listener on the badge each get the window so either
        // can dismiss it.
        window.setTouchInterceptor(PopupDismissTouchListener(window))
        if (Build.VERSION.SDK_INT >= 23) {
            window.enterTransition = Fade()
            window.exitTransition = Fade()
        }
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)))
        PopupWindowCompat.setWindowLayoutType(window, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)
        areaPopup = window
        // Records when the popup closes, for the quick re-tap check at the top of this method.
        window.setOnDismissListener { lastPopupTime = System.currentTimeMillis() }

        // With no recorded touch, the popup sits at the bottom centre with 10 dp offsets.
        if (lastTouchEvent == null) {
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, requireContext().resources.displayMetrics
            ).toInt()
            areaPopup?.showAtLocation(parentView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, margin, margin)
        } else {
            val touchX = lastTouchEvent.x.toInt()
            // Centres the popup horizontally on the touch, clamped at 0; with a 120 px wide popup,
            // a touch at x=300 gives left 240 and one at x=40 gives 0.
            val left = max(0, touchX - (areaPopup?.contentView?.measuredWidth ?: 0) / 2)
            val offset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18f, requireContext().resources.displayMetrics
            ).toInt()
            val legend = requireBinding.includedBinding.root
            val touchY = lastTouchEvent.y.toInt()
            // Places the popup's bottom edge 18 dp above the touch point.
            val above = touchY - (areaPopup?.contentView?.measuredHeight ?: 0) - offset
            // Keep the popup below the scale legend when it would overlap it
            val top = if (left < legend.right) {
                // With a legend 100 px tall, the popup's top is at least parent.y + 160 px.
                max(parentView.y.toInt() + (legend.height * 1.6f).toInt(), above)
            } else {
                max(parentView.y.toInt() + offset, above)
            }
            areaPopup?.showAtLocation(parentView, Gravity.NO_GRAVITY, left, top)
        }
    }

    /**
     * Writes only when the state changes, and sets alpha along with isVisible.
     */
    fun Marker.setMarkerVisibility(visible: Boolean) {
        if (isVisible != visible) {
            isVisible = visible
            alpha = if (visible) 1f else 0f
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        val b = requireBinding
        // Only the progress bar is targeted, so other children of the coordinator do not animate.
        TransitionManager.beginDelayedTransition(b.coordinator, AutoTransition().apply {
            addTarget(b.progressBar)
        })
        b.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Handles four cases: no marker and no location does nothing, no marker with a location adds
     * one, a marker without a location removes it, and a marker with a location moves it.
     */
    private fun updateUserMarker() {
        googleMap ?: return
        val existingUserMarker = userMarker
        val m: Marker? = if (existingUserMarker == null) {
            val latlng = userLocation ?: run {
                userMarker = null
                return
            }
            addUserMarker(latlng, markerIcon)
        } else {
            val latlng = userLocation ?: run {
                existingUserMarker.remove()
                userMarker = null
                return
            }
            existingUserMarker.position = latlng
            existingUserMarker
        }
        m?.tag = "user"

        userMarker = m
        // post runs the move after the content layout's pending work and reads userLocation at
        // that time, not at scheduling time.
        if (needsInitialCenter) {
            binding?.contentLayout?.post {
                userLocation?.let { location ->
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLng(location))
                }
            }
            needsInitialCenter = false
        }
    }

    private fun addUserMarker(location: LatLng, icon: BitmapDescriptor): Marker? {
        val map = googleMap ?: return null
        val options = MarkerOptions().apply { position(location); this.icon(icon) }
        return map.addMarker(options)
    }

    /**
     * Maps the coefficient onto a three-stop gradient: 0.8 gives the low colour, 2.0 the high
     * colour, 1.2 blends low and mid at ratio 0.5, and 1.6 blends mid and high at ratio 0.5.
     */
    private fun DeliveryArea.getAreaColor(): Int {
        val colors = gradientColors ?: run {
            val lowGrad = ContextCompat.getColor(requireContext(), R.color.polygon_low_gradient)
            val midGrad = ContextCompat.getColor(requireContext(), R.color.polygon_mid_gradient)
            val highGrad = ContextCompat.getColor(requireContext(), R.color.polygon_high_gradient)
            intArrayOf(lowGrad, midGrad, highGrad).also { gradientColors = it }
        }
        val coef = coefficient
        val color = when {
            coef <= 1.0 -> colors[0]
            coef == 1.4 -> colors[1]
            coef >= 1.8 -> colors[2]
            coef < 1.4 -> interpolateColor(coef, 1.0, 1.4, colors[0], colors[1])
            else -> interpolateColor(coef, 1.4, 1.8, colors[1], colors[2])
        }
        return color
    }

    private fun interpolateColor(
        valueInRange: Double,
        rangeStart: Double,
        rangeEnd: Double,
        colorStart: Int,
        colorEnd: Int
    ): Int {
        // Given the callers' ranges the ratio stays between 0 and 1; for example 1.3 in 1.0 to 1.4
        // gives 0.75.
        val ratio = (valueInRange - rangeStart).toFloat() / (rangeEnd - rangeStart).toFloat()
        return ColorUtils.blendARGB(colorStart, colorEnd, ratio)
    }

    /**
     * The tints swap between the two states, so the button looks filled while suppliers are shown
     * and inverted while they are hidden.
     */
    private fun updateSuppliersButton() {
        val scheme = colorScheme
        val visible = suppliersVisible
        val f = requireBinding.secondaryFab
        if (visible) {
            f.backgroundTintList = scheme.primaryTint
            f.imageTintList = scheme.onPrimaryTint
        } else {
            f.backgroundTintList = scheme.onPrimaryTint
            f.imageTintList = scheme.darkTint
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards the result so PermissionRequest can handle the request it launched.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Reports the map screen view on every resume, including returns from the background.
        viewModel.mapAnalytics.trackViewMapScreen()
    }

    companion object {
        private const val TAG = "MapFragment"

        @JvmField
        val DEFAULT_LATLNG = LatLng(49.0275, 31.482778)
        private var initialCameraPending = true
    }
}
