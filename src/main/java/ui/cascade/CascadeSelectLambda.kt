/*
 * Click action that toggles one cascade's selection through its holder and does nothing when the
 * cascade is null.
 */
package ui.cascade

import android.view.View
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.dialog.cascade.CascadeTreeAdapter

class CascadeSelectLambda(private val cascade: CascadeBean?, private val holder: CascadeTreeAdapter.CascadeHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        cascade?.also(holder::toggleSelect)
    }
}
