/*
 * Adds a gap after every item but the last in lists using a LinearLayoutManager. The gap goes
 * below items in vertical lists and to the right in horizontal ones. Other layout managers get no
 * offset.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager &&
            parent.getChildAdapterPosition(view) != state.itemCount - 1) {
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                outRect.bottom = spacing
            } else {
                outRect.right = spacing
            }
        }
    }
}
