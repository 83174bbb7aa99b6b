/*
 * Supplies page styling for DefaultPageStyle. The empty-state and loading views are built in code
 * as full-size ConstraintLayouts, and the other overrides return fixed sizes, a typeface and
 * resource ids. Both views share one scheme: an image centred in the parent and lifted by a 60dp
 * bottom margin, with a caption placed 10dp below it through the image's generated id.
 */
package app.ui.common

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.getColorRes
import app.ext.getStringRes
import app.res.ids.CollectionUtils.ViewUtils
import app.ui.defaults.impl.DefaultPageStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.norvivex.slm.R

class StateViewConfig : DefaultPageStyle() {
    override val typeface: Typeface get() = Typeface.DEFAULT

    override fun createNoDataView(context: Context): View {
        val rootView = ConstraintLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(-1, -1)
        }
        //图标
        val iv = ImageView(context)
        // The generated id lets the caption's topToBottom constraint refer to this image.
        iv.id = View.generateViewId()
        iv.setImageResource(R.drawable.icon_app_ui_state_no_data)
        // A height of 0 with dimensionRatio makes width drive height. At 62dp wide and a ratio of
        // 297:218, the image is about 45.5dp tall.
        val params1 = ConstraintLayout.LayoutParams(ViewUtils.dpToPx(62), 0)
        params1.bottomMargin = ViewUtils.dpToPx(60)
        params1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params1.dimensionRatio = "297:218"
        iv.layoutParams = params1
        rootView.addView(iv)

        val tvTitle = TextView(context)
        tvTitle.setTextColor(context.getColorRes(R.color.text_color2))
        tvTitle.text = getStringRes(R.string.no_data)
        // With -2 both ways the caption wraps its content. Its start and end constraints to the
        // parent then centre it horizontally.
        val params2 = ConstraintLayout.LayoutParams(-2, -2)
        params2.topMargin = ViewUtils.dpToPx(10)
        params2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params2.topToBottom = iv.id
        tvTitle.layoutParams = params2

        rootView.addView(tvTitle)
        return rootView
    }

    override fun createLoadingView(context: Context): View {
        val rootView = ConstraintLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(-1, -1)
        }
        //动画
        val iv = ImageView(context)
        iv.id = View.generateViewId()
        // Glide decodes the drawable as an animated GIF and loads it asynchronously with a
        // cross-fade, so the image can stay blank until loading finishes.
        Glide.with(iv.context).asGif()
            .load(R.drawable.refresh_loading1)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(iv)
        // Width is 30% of the screen. For example, 1080px gives 324px, and the 297:218 ratio then
        // makes the height about 238px.
        val imgW= (ViewUtils.getScreenWidth(context)*0.3).toInt()
        val params1 = ConstraintLayout.LayoutParams(imgW, 0)
        params1.bottomMargin = ViewUtils.dpToPx(60)
        params1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params1.dimensionRatio = "297:218"
        iv.layoutParams = params1
        rootView.addView(iv)

        val tvTitle = TextView(context)
        tvTitle.setTextColor(context.getColorRes(R.color.text_color2))
        tvTitle.text = context.getString(R.string.loading_data)
        val params2 = ConstraintLayout.LayoutParams(-2, -2)
        params2.topMargin = ViewUtils.dpToPx(10)
        params2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params2.topToBottom = iv.id
        tvTitle.layoutParams = params2
        rootView.addView(tvTitle)
        return rootView
    }

    override val titleSize: Float get() = 16F

    /**
     * The colour and icon properties return resource ids, not resolved colours or drawables.
     */
    override val topBarColor: Int get() = R.color.color_primary_variant

    override val iconRes: Int get() = R.drawable.icon_back_white

    override val backText: String get() = ""

    override val textSize: Float get() = 14F

    override val titleTextColor: Int get() = R.color.color_activity_back_text

    override val contentBackgroundColor: Int get() = R.color.color_primary

    override val barTextColor: Int get() = R.color.color_activity_title

}
