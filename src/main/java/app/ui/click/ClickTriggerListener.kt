/*
 * Debounces clicks: the last click time is kept in a view tag, and the block runs only if the
 * duration tag's milliseconds have passed since then.
 */
package app.ui.click

import android.view.View
import com.norvivex.slm.R

class ClickTriggerListener(
    private val view: View,
    private val block: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val view = view
        val block = block
        val now = System.currentTimeMillis()
        val last = if (view.getTag(R.id.click_id_trigger_time) != null) view.getTag(R.id.click_id_trigger_time) as Long else 0L
        val duration = if (view.getTag(R.id.click_id_trigger_duration) != null) view.getTag(R.id.click_id_trigger_duration) as Long else -1L
        
        val isPass = (now - last) >= duration
        
        // Saved even when the click is dropped, so rapid taps keep extending the wait.
        view.setTag(R.id.click_id_trigger_time, now)
        
        if (isPass) {
            // 通过了，执行行为
            block(v)
        }
    }
}
