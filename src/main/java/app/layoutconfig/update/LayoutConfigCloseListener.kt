/*
 * A click handler typed as a plain Kotlin function that closes the layout config screen it holds.
 */
package app.layoutconfig.update

import android.view.View
import com.norvivex.slm.ui.me.layoutConfig.LayoutConfigActivity

class LayoutConfigCloseListener(private val activity: LayoutConfigActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // 结束当前Activity。
        activity.finish()
    }
}
