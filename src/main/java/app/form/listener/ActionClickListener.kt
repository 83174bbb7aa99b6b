/*
 * Wraps a Kotlin lambda as a View.OnClickListener and runs it on each click.
 */
package app.form.listener

import android.view.View

class ActionClickListener(val onClickAction: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        onClickAction.invoke()
    }
}
