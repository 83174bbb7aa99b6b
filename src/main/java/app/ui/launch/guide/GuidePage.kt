/*
 * Defines four guide pages, each pairing a title string resource, a body text string resource and
 * an icon drawable; declaration order fixes each entry's ordinal from zero.
 */
package app.ui.launch.guide

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norvivex.slm.R

enum class GuidePage(
    @StringRes val titleResId: Int,
    @StringRes val textResId: Int,
    @DrawableRes val icon: Int
) {
    ONE(R.string.activity_guide_title1, R.string.activity_guide_text1, R.drawable.guide1),
    TWO(R.string.activity_guide_title2, R.string.activity_guide_text2, R.drawable.guide2),
    THREE(R.string.activity_guide_title3, R.string.activity_guide_text3, R.drawable.guide3),
    FOUR(R.string.activity_guide_title4, R.string.activity_guide_text4, R.drawable.guide4);
}
