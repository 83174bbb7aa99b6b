/*
 * Shows a collapsible form group, with a check box title that toggles the visibility of a nested
 * HardCodeFormChildLayout. The constructor inflates and binds the layout, so binding is set before
 * any property setter can run. The nested layout gets the same field registrations as the
 * top-level form.
 */
package com.norvivex.slm.hardCode.form.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ext.enableLayoutTransition
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewHcFormGroupBinding
import com.norvivex.slm.hardCode.form.HardCodeFormChildLayout

class HCFormGroupView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {

        // Inflating with attachToRoot false returns the inflated root itself, which addView
        // attaches and bind then wraps.
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_hc_form_group, this, false)
        addView(view)

        binding = ViewHcFormGroupBinding.bind(view)
        with(binding) {
            ll.enableLayoutTransition()
            layoutLowCode.enableLayoutTransition()
            // the child layout renders the same field types as the parent form
            layoutLowCode.registerViewTypes()
            // Visibility changes only on click, so at construction the child layout keeps whatever
            // visibility the XML gives it, whatever the check box state.
            cbTitle.setOnClickListener { _ ->
                layoutLowCode.visibility =
                    if (cbTitle.isChecked) View.VISIBLE else View.GONE
            }
        }

    }

    private val binding: ViewHcFormGroupBinding

    /** The group's views (title check box and child layout) for the field type that renders it. */
    val viewBinding: ViewHcFormGroupBinding get() = binding

    /**
     * Exposes the nested layout so the group's fields can be placed inside it.
     */
    val lowCodeHardChildLayout: HardCodeFormChildLayout
        get() = binding.layoutLowCode

    /**
     * The getter returns the stored string, not the check box's current text.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.cbTitle.text = field
        }

}
