/*
 * Click action for a tree row. A leaf row, whose children are null or empty, toggles its own
 * selection on the holder. A row with children expands or collapses at its position. A null
 * cascade does nothing.
 */
package ui.cascade

import android.view.View
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.dialog.cascade.CascadeTreeAdapter

class CascadeExpandLambda(private val holder: CascadeTreeAdapter.CascadeHolder, private val cascade: CascadeBean?, private val position: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (cascade?.children.isNullOrEmpty()) {
            cascade?.also(holder::toggleSelect)
        }
        else {
            holder.adapter.toggleExpand(position)
        }
    }
}
