/*
 * Abstract ItemDelegate base for form field types, bounding beans to LowCodeBean and views to
 * View, holding full-width, wrap-content layout params.
 */
package app.lowcode.form.base

import android.view.View
import android.widget.LinearLayout
import lowcode.delegate.ItemDelegate
import com.mitara.lowcode.bean.LowCodeBean

abstract class BaseFormFieldType<T : LowCodeBean, V : View> : ItemDelegate<T, V>() {

    private val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
}
