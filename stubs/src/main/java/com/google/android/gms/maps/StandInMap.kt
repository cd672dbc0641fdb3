// Stands in for Google Maps' renderer: the map that Google Play services draws cannot be had under Robolectric.
// StandInMapFragment is a real SupportMapFragment whose getMapAsync hands on a real GoogleMap (and whose camera
// updates and marker icons are real objects) on StandInMap, a map delegate that draws nothing and keeps the
// polygons and markers it is given, with their points, position, colour, visibility, alpha and tag.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.internal.maps.zzw
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class StandInMap {
    /** One polygon or marker on the map: what it was given, as the real map keeps it. */
    class Shape(val options: Any, val properties: MutableMap<String, Any?>) {
        val tag: Any? get() = (properties["Tag"] as IObjectWrapper?)?.let { ObjectWrapper.unwrap(it) }
        val points: List<LatLng>? get() = properties["Points"] as List<LatLng>?
        val position: LatLng? get() = properties["Position"] as LatLng?
        val visible: Boolean get() = properties["Visible"] as Boolean
    }

    val polygons: MutableList<Shape> = mutableListOf()
    val markers: MutableList<Shape> = mutableListOf()
    /** The listeners the code set (setOnMarkerClickListener ...), by name. */
    val listeners: MutableMap<String, Any?> = mutableMapOf()
    var style: Any? = null

    val googleMap: GoogleMap = GoogleMap(proxy(IGoogleMapDelegate::class.java) { method, args ->
        when (method.name) {
            "addPolygon" -> shape(zzw::class.java, polygons, args!![0] as PolygonOptions) {
                mutableMapOf("Points" to it.points, "FillColor" to it.fillColor, "Visible" to it.isVisible, "Clickable" to it.isClickable)
            }
            "addMarker" -> shape(zzt::class.java, markers, args!![0] as MarkerOptions) {
                mutableMapOf("Position" to it.position, "Visible" to it.isVisible, "Alpha" to it.alpha)
            }
            "clear" -> { polygons.clear(); markers.clear(); null }
            "setMapStyle" -> { style = args!![0]; true }
            "getUiSettings" -> proxy(IUiSettingsDelegate::class.java) { m, _ -> default(m) }
            else -> {
                if (method.name.startsWith("setOn")) listeners[method.name.removePrefix("set")] = args!![0]
                default(method)
            }
        }
    })

    private fun <O : Any> shape(type: Class<*>, into: MutableList<Shape>, options: O, initial: (O) -> MutableMap<String, Any?>): Any {
        val shape = Shape(options, initial(options))
        into += shape
        return proxy(type) { method, args ->
            val name = method.name
            when {
                name == "remove" -> { into.remove(shape); null }
                name == "getId" -> "shape" + System.identityHashCode(shape)
                name == "zze" -> { shape.properties["Tag"] = args!![0]; null }
                name == "zzk" -> shape.properties["Tag"]
                name == "zzj" && args == null -> System.identityHashCode(shape)
                name.startsWith("set") -> { shape.properties[name.removePrefix("set")] = args!![0]; null }
                name.startsWith("get") || name.startsWith("is") ->
                    shape.properties[name.removePrefix("get").removePrefix("is")] ?: default(method)
                else -> default(method)
            }
        }
    }

    companion object {
        init {
            // Camera updates and marker icons are wrapped descriptions: nothing draws them
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { m, args -> ObjectWrapper.wrap(m.name to args?.toList()) })
            BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze::class.java) { m, args -> ObjectWrapper.wrap(m.name to args?.toList()) })
        }

        private fun default(method: Method): Any? = when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Long.TYPE -> 0L
            else -> null
        }

        private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                when (method.name) {
                    "equals" -> self === args!![0]
                    "hashCode" -> System.identityHashCode(self)
                    "toString" -> type.simpleName + "@stand-in"
                    "asBinder" -> null
                    else -> answer(method, args)
                }
            })
    }
}

/** The map fragment of the layouts: a real SupportMapFragment whose map is a [StandInMap]. */
open class StandInMapFragment : SupportMapFragment() {
    val standIn = StandInMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun getMapAsync(callback: OnMapReadyCallback) {
        callback.onMapReady(standIn.googleMap)
    }
}
