/*
 * DefaultPageStyle is the stock PageStyle: a white top bar with black title and back text, a bold
 * default typeface, a back label and a hidden back button. Subclasses can override individual
 * getters and keep the rest. The loading view is built in code on each call, while the three
 * placeholder views all go through createImagePlaceholder with a square ratio.
 */
package app.ui.defaults.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.dp
import app.res.DrawableIds
import app.res.UiDefaults.PageStyle

/**全局页面样式*/
open class DefaultPageStyle : PageStyle() {

    /**
     * These are android.R.color IDs that callers resolve with ContextCompat.getColor. White has a
     * luminance of 1.0, which is above 0.5, so isDark returns true by default.
     */
    override val topBarColor: Int
        get() = android.R.color.white

    override val titleSize: Float
        get() = 18.0f

    override val textSize: Float
        get() = 16.0f

    /**
     * -0 is the integer 0, which Android never assigns as a resource ID, so there is no default
     * back icon.
     */
    override val iconRes: Int
        get() = -0

    override val backText: String
        get() = "返回"

    /**
     * The back button is hidden unless a subclass overrides this.
     */
    override val isBackButtonVisible: Boolean
        get() = false

    override val barTextColor: Int
        get() = android.R.color.black
    override val typeface: Typeface
        get() = Typeface.defaultFromStyle(Typeface.BOLD)

    override val titleTextColor: Int
        get() = android.R.color.black

    override val contentBackgroundColor: Int
        get() = android.R.color.white

    /**
     * The loading view is a vertical LinearLayout that centres an 18dp icon above a 12sp caption.
     */
    override fun createLoadingView(context: Context): View {
        return LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
            this.gravity = Gravity.CENTER
            // These params apply only when the returned view is placed in a LinearLayout; other
            // parents ignore the gravity field.
            this.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply { this.gravity = Gravity.CENTER }
            ImageView(context).apply {
                this.setImageResource(DrawableIds.icon_base_anim_loading)
                this.layoutParams = ViewGroup.LayoutParams(18.dp, 18.dp).apply {
                    // plain LayoutParams have no gravity; this sets the container's
                    gravity = Gravity.CENTER
                }
            }.let {
                this.addView(it)
            }
            TextView(context).apply {
                // The caption colour is fixed here and does not follow any pageStyle colour.
                this.setTextColor(Color.parseColor("#A9B7B7"))
                this.text = "正在加载…"
                // The text size is in sp, because the TextView setter treats plain floats as
                // scaled pixels.
                this.textSize = 12F
                this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // A 6dp gap separates the caption from the icon above it.
                    this.topMargin = 6.dp
                    this.gravity = Gravity.CENTER
                }
            }.let {
                this.addView(it)
            }
        }
    }

    override fun createNoNetworkView(context: Context): View {
        // A ratio of "765:765" is 1:1, so the placeholder image is square within the 80dp side
        // margins.
        return createImagePlaceholder(context, DrawableIds.img_common_no_network, "765:765")
    }

    override fun createNotFoundView(context: Context): View {
        return createImagePlaceholder(context, DrawableIds.img_common_404, "765:765")
    }

    override fun createNoDataView(context: Context): View {
        return createImagePlaceholder(context, DrawableIds.img_common_no_data, "765:765")
    }
}
