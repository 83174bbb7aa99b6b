/*
 * Builds icon URLs from icon names and loads tinted icons with Glide. A missing name or URL falls
 * back to the given placeholder drawable.
 */
package app.api.endpoint

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.ext.getColorRes
import com.bumptech.glide.Glide
import com.norvivex.slm.R

object ImageLoadHelper {

    /**
     * 构建图标URL
     */
    fun buildIconUrl(iconName: String?): String? {
        // A null or empty name gives null rather than a URL ending in ".png".
        if (iconName.isNullOrEmpty()) return null
        // For example, "gear" becomes ".../app/icon/gear.png".
        return "https://assets-prod.storage.example/app/icon/$iconName.png"
    }

    /**
     * 加载图标并应用颜色滤镜
     */
    fun loadTintedIcon(
        imageView: ImageView,
        url: String?,
        hexColor: String?,
        @DrawableRes placeholderRes: Int,
    ) {
        // A bad hex colour such as "#GGG" makes parseColor throw, and runCatching swallows it. No
        // tint and no image are then set.
        runCatching {
            val tintColor = if (hexColor.isNullOrEmpty()) {
                imageView.context.getColorRes(R.color.fixed_bg_color1)
            } else {
                android.graphics.Color.parseColor(hexColor)
            }

            imageView.setColorFilter(tintColor)

            if (url.isNullOrEmpty()) {
                imageView.setImageResource(placeholderRes)
            } else {
                // The url argument goes through buildIconUrl, so callers pass an icon name, not a
                // full address.
                Glide.with(imageView)
                    .load(buildIconUrl(url))
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .into(imageView)
            }
        }
    }

}
