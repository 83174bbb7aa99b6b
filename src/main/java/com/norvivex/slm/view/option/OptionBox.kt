/*
 * Base view for a titled group of selectable options laid out in a flex layout. setOptions
 * deep-copies the incoming items, rebuildItems creates one child view per item, and for editable
 * boxes each row's click listener receives this box, the item and the row binding, while
 * subclasses define selection in onItemSelected. Subclasses assign vb in their init blocks, and
 * property setters only write to the views through vb, so values set while it is null are stored
 * but not shown until set again.
 */
package com.norvivex.slm.view.option

import app.base.common.util.ext.adjustAlpha
import app.base.common.util.ext.deepCopy
import app.base.common.util.ext.setShapeBackgroundColor
import app.base.common.util.ext.setShapeStroke
import app.res.ids.CollectionUtils.setDrawables
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.option.OptionBoxClickListener
import app.option.OptionBoxColorClickListener
import com.google.android.flexbox.FlexDirection
import com.norvivex.slm.R
import com.norvivex.slm.bean.OptionItem
import com.norvivex.slm.databinding.ItemOptionBoxBinding
import com.norvivex.slm.databinding.ItemOptionBoxWithColorBinding
import com.norvivex.slm.databinding.ViewOptionBoxBinding

/**
 * Receives the list stored by setOptions, which holds the deep copies rather than the caller's
 * items.
 */
typealias OptionBoxDataChangedListener = (List<OptionItem>) -> Unit

abstract class OptionBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    //default flex direction
    companion object {
        const val defaultDirection = FlexDirection.ROW
    }

    /**
     * View writes below go through ?. and are dropped while this is null.
     */
    var vb: ViewOptionBoxBinding? = null
    var required: Boolean = false
        set(value) {
            field = value
            // The star resource goes in the first of the four drawable slots only when required;
            // the other three are always 0.
            vb?.titleView?.setDrawables(
                if (value) R.drawable.img_red_star else 0, 0, 0, 0
            )
        }

    var title: String? = ""
        set(value) {
            field = value
            vb?.titleView?.text = value
        }

    var options: List<OptionItem> = emptyList()
    /**
     * Alias of options: assigning data replaces the list without copying, rebuilding or notifying,
     * unlike setOptions.
     */
    var data: List<OptionItem>
        set(value) {
            options = value
        }
        get() = options


    @FlexDirection
    var direction: Int = defaultDirection
        set(value) {
            field = value
            // The default ROW is not written to the layout unless direction is assigned after vb
            // exists.
            vb?.optionLayout?.flexDirection = value
        }
    /**
     * Read only in rebuildItems, so a change shows after the next rebuild.
     */
    var editable = true

    //notified with the new options after they are replaced
    var onDataChangedListener: OptionBoxDataChangedListener = {

    }
        private set

    fun setOnDataChangedListener(listener: OptionBoxDataChangedListener) {
        onDataChangedListener = listener
    }


    //show a hint message
    fun showHint(hint: String?) {
        vb?.errorView?.text = hint
        vb?.errorView?.visibility = View.VISIBLE
    }

    //hide hint
    fun hideHint() {
        vb?.errorView?.text = ""
        // INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift
        // when a hint appears.
        vb?.errorView?.visibility = View.INVISIBLE
    }


    //recreate the item views from the current options
    open fun rebuildItems() {
        // Old rows are removed first, so each rebuild shows exactly one row per option.
        vb?.optionLayout?.removeAllViews()
        for (item in options) {

            // A null or empty color gives the plain row; any other color string takes the
            // colored-chip path.
            if (item.color.isNullOrEmpty()) {
                val layout =
                    LayoutInflater.from(context).inflate(R.layout.item_option_box, null, false)
                ItemOptionBoxBinding.bind(layout).apply {
                    // Non-editable boxes get the other selector drawable and no click listener, so
                    // tapping a row does nothing.
                    icon.setImageResource(if (editable) R.drawable.selector_radiobox else R.drawable.selector_radiobox_un)
                    name.text = item.name
                    icon.isSelected = item.selected
                    if (editable) root.setOnClickListener(OptionBoxClickListener(this@OptionBox, item, this))
                    vb?.optionLayout?.addView(root)
                }

            } else {
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.item_option_box_with_color, null, false)

                ItemOptionBoxWithColorBinding.bind(layout).apply {
                    icon.setImageResource(if (editable) R.drawable.selector_radiobox else R.drawable.selector_radiobox_un)
                    lName.name.text = item.name
                    icon.isSelected = item.selected
                    if (editable) root.setOnClickListener(OptionBoxColorClickListener(this@OptionBox, item, this))
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, such as "red1", which aborts the rest of the rebuild.
                    val realColor = Color.parseColor(item.color)

                    lName.name.setTextColor(realColor)
                    lName.name.setShapeStroke(2, realColor)
                    // The chip gets a 2-wide stroke and a fill of the text color passed through
                    // adjustAlpha(0.1f).
                    lName.name.setShapeBackgroundColor(
                        realColor.adjustAlpha(
                            0.1f
                        )
                    )
                    vb?.optionLayout?.addView(root)
                }

            }

        }
    }


    // Its own JVM name: the options property's getter already takes getOptions.
    @JvmName("optionsList")
    fun getOptions(): List<OptionItem> {
        return options
    }

    /** The selected options, as the binders read them. */
    val selectedOptions: MutableList<OptionItem>
        get() = getSelectedOptions()

    // Its own JVM name: the selectedOptions property's getter already takes getSelectedOptions.
    @JvmName("selectedOptionsList")
    fun getSelectedOptions(): MutableList<OptionItem> {
        // Keeps declaration order and builds a new list on each call, so callers may change the
        // list without touching options, though the items are shared. With options A, B, C where A
        // and C are selected, the result is [A, C]; with none selected it is an empty list, never
        // null.
        val list = mutableListOf<OptionItem>()
        options.forEach {
            if (it.selected) {
                list += it
            }
        }
        return list
    }

    /**
     * Each item is deep-copied so that toggling selection never changes the caller's objects. The
     * views are rebuilt before the listener gets the copies.
     */
    // Its own JVM name: the options property's setter already takes setOptions.
    @JvmName("replaceOptions")
    fun setOptions(options: List<OptionItem>) {
        // An empty input leaves no rows and still notifies the listener with an empty list.
        this.options = options.map {
            it.deepCopy(OptionItem::class.java)
        }

        rebuildItems()
        onDataChangedListener.invoke(this.options)

    }

    /**
     * Decides the selection rule; the check box flips only the clicked item, while the radio box
     * clears all items before toggling and rebuilds.
     */
    abstract fun onItemSelected(item: OptionItem, icon: ImageView);


}
