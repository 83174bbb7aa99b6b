/*
 * Calls the given callback on the first layout change this listener sees, and never again after
 * that.
 */
package app.image.display

import android.view.View

class OneShotLayoutListener(
    private val view: View,
    private val callback: () -> Unit,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregistering from view before the callback means a later layout of that view cannot
        // call it a second time.
        view.removeOnLayoutChangeListener(this)
        callback.invoke()
    }
}
