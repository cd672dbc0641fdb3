// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (obfuscated w.f.a.a.e.d): keeps the
// data sets (each a list of entries) it is given; e() is getEntryForHighlight().
package w.f.a.a.e

import com.github.mikephil.charting.highlight.Highlight

open class d(dataSets: List<List<i>>) {

    val dataSets: List<List<i>> = dataSets.map { it.toList() }

    fun e(highlight: Highlight): i? =
        dataSets.getOrNull(highlight.dataSetIndex)?.firstOrNull { it.x == highlight.x }
}
