// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (obfuscated w.f.a.a.e.i; MPAndroidChart is
// not on Maven Central): one value at x, y with the object it stands for.
package w.f.a.a.e

open class i @JvmOverloads constructor(
    var x: Float = 0f,
    var y: Float = 0f,
    var data: Any? = null
)
