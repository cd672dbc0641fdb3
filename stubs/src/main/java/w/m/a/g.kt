// Stand-in for Groupie's GroupieViewHolder (Groupie is not served by the registries here).
package w.m.a

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class g(itemView: View) : RecyclerView.ViewHolder(itemView)
