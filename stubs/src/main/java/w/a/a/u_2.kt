// Stands in for Amplitude's com.amplitude.api.Utils (obfuscated w.a.a.u): d() is isEmptyString().
package w.a.a

import com.amplitude.api.Utils

object u_2 {

    @JvmStatic
    fun d(s: String?): Boolean = Utils.isEmptyString(s)
}
