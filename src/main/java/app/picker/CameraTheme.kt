package app.picker

import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle

/**
 * 跟裁剪一样用于统一拿照片时候的配置类
 */

class CameraTheme {
    //是否显示为微信风格
    var isWeChatStyle = false

    //主题 不设置的话就设置为 -1
    var themeStyle = -1

    //相册 UI 配置
    var pictureStyle: PictureParameterStyle? = null

    //裁剪 UI 配置
    var cropStyle: PictureCropParameterStyle? = null

    //页面动画 UI 配置
    var windowAnimationStyle: PictureWindowAnimationStyle? = null
}
