// Stands in for Amplitude's com.amplitude.api.Amplitude (obfuscated w.a.a.d): a() is getInstance(), the default
// client of the real Amplitude SDK (the one AmplitudeInitializer initializes), handed out as a w.a.a.g.
package w.a.a

import com.amplitude.api.Amplitude

object d {

    @JvmStatic
    fun a(): g = g(Amplitude.getInstance())
}
