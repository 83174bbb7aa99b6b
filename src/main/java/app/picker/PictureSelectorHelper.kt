package app.picker

import android.Manifest
import android.content.pm.ActivityInfo
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.util.requestRuntimePermissions
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.SdkVersionUtils
import com.norvivex.slm.R

// PictureSelector 统一调用入口以及配置工具

val PERMISSIONS = listOf(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private val STORAGE_PERMISSIONS = listOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/**
 * 创建 相机的 Model
 */
fun createCameraModel(
    pictureSelector: PictureSelector,
    chooseMode: Int,
    cameraTheme: CameraTheme?,
    compress: CameraCompress?,
    crop: CropOptions?,
    language: Int,
    requestedOrientation: Int
): PictureSelectionModel {
    // apply keeps the builder returned by setLanguage, and the helpers below change it in place,
    // so their own return values can be dropped.
    return pictureSelector.openCamera(chooseMode).setLanguage(language).apply {
        //主题配置
        setCameraTheme(cameraTheme)
        //压缩相关配置
        setCompress(compress)
        //裁剪相关配置
        setCrop(crop)
        //屏幕方向配置
        setRequestedOrientation(requestedOrientation)
    }
}

/**
 * 获取对应路径信息，适配不同版本
 * @receiver LocalMedia
 * @return String
 */
fun LocalMedia.getMediaPath(): String {
    // Priority is compressed result, then crop-only result, then the original. androidQToPath is
    // read only on Android Q and above.
    val mediaPath = if (SdkVersionUtils.checkedAndroid_Q()) {
        when {
            // Crop-only is tested first; once compression ran, compressPath wins even if the image
            // was also cropped.
            isCut && !isCompressed -> {
                // 裁剪过
                cutPath
            }
            isCompressed || isCut && isCompressed -> {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                compressPath
            }
            else -> {
                // 原图
                if (androidQToPath.isNullOrEmpty()) {
                    // Null or empty realPath falls back to path.
                    if (realPath.isNullOrEmpty()) path
                    else realPath
                } else androidQToPath
            }
        }
    } else {
        when {
            isCut && !isCompressed -> {
                // 裁剪过
                cutPath
            }
            isCompressed || isCut && isCompressed -> {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                compressPath
            }
            else -> {
                // 原图
                if (realPath.isNullOrEmpty()) path
                else realPath
            }
        }
    }
    return mediaPath
}

/**
 *统一入口调用 打开相机
 * @receiver FragmentActivity
 * @param chooseMode Int
 * @param cameraTheme CameraTheme?
 * @param compress CameraCompress?
 * @param crop CropOptions?
 * @param language Int
 * @param requestedOrientation Int
 * @param resultListener OnResultCallbackListener<LocalMedia>
 */
fun FragmentActivity.openCamera(
    chooseMode: Int = PictureMimeType.ofImage(),
    cameraTheme: CameraTheme? = null,
    compress: CameraCompress? = null,
    crop: CropOptions? = null,
    language: Int = 0,
    requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
    resultListener: OnResultCallbackListener<LocalMedia>
) {
    //制作回调
    val openCameraAction = {
        createCameraModel(
            PictureSelector.create(this),
            chooseMode,
            cameraTheme,
            compress,
            crop,
            language,
            requestedOrientation
        ).forResult(resultListener)
    }

    // The camera opens only from the callback, which runs the action just when its first argument
    // is true.
    requestRuntimePermissions(
        PERMISSIONS,
        PermissionRequestFallbackCallback(openCameraAction)
    )
}

/**
 * 统一创建模型
 * @param pictureSelector PictureSelector
 * @param chooseMode Int
 * @param isCamera Boolean
 * @param maxSelectNum Int
 * @param minSelectNum Int
 * @param cameraTheme CameraTheme?
 * @param compress CameraCompress?
 * @param crop CropOptions?
 * @param isGif Boolean
 * @param language Int
 * @param requestedOrientation Int
 * @return PictureSelectionModel
 */
private fun createGalleryModel(
    pictureSelector: PictureSelector,
    chooseMode: Int,
    isCamera: Boolean,
    maxSelectNum: Int,
    minSelectNum: Int,
    cameraTheme: CameraTheme?,
    isOriginalControl: Boolean,
    compress: CameraCompress?,
    crop: CropOptions?,
    isGif: Boolean,
    language: Int,
    requestedOrientation: Int,
    engine: ImageEngine
): PictureSelectionModel {
    // picture_white_style is set here as the default; setCameraTheme runs afterwards, so any
    // themeStyle other than -1 replaces it.
    return pictureSelector.openGallery(chooseMode)
        .isCamera(isCamera)
        .maxSelectNum(maxSelectNum)
        .minSelectNum(minSelectNum)
        .theme(R.style.picture_white_style)
        .isGif(isGif)
        .imageEngine(engine)
        .isOriginalImageControl(isOriginalControl)
        .setLanguage(language)
        .apply {//主题配置
            setCameraTheme(cameraTheme)
            //压缩相关配置
            setCompress(compress)
            //裁剪相关配置
            setCrop(crop)
            //屏幕方向配置
            setRequestedOrientation(requestedOrientation)
        }
}

/**
 * 打开图片选择器
 * @receiver FragmentActivity
 * @param chooseMode Int ofImage
 * @param isCamera Boolean
 * @param maxSelectNum Int 1
 * @param minSelectNum Int 1
 * @param cameraTheme CameraTheme?
 * @param isOriginalControl Boolean true
 * @param compress CameraCompress?
 * @param crop CropOptions?
 * @param isGif Boolean false
 * @param language Int 0
 * @param requestedOrientation Int SCREEN_ORIENTATION_PORTRAIT
 * @param engine ImageEngine
 * @param resultListener OnResultCallbackListener<LocalMedia>
 */
fun FragmentActivity.openGallery(
    chooseMode: Int = PictureMimeType.ofImage(),
    isCamera: Boolean = false,
    maxSelectNum: Int = 1,
    minSelectNum: Int = 1,
    cameraTheme: CameraTheme? = null,
    isOriginalControl: Boolean = true,
    compress: CameraCompress? = null,
    crop: CropOptions? = null,
    isGif: Boolean = false,
    language: Int = 0,
    requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
    engine: ImageEngine,
    resultListener: OnResultCallbackListener<LocalMedia>
) {
    // PictureSelector is created inside the callback, so nothing is built unless the first
    // callback argument is true.
    requestRuntimePermissions(
        PERMISSIONS,
        PermissionRequestFallbackCallback {
            createGalleryModel(
                PictureSelector.create(this),
                chooseMode,
                isCamera,
                maxSelectNum,
                minSelectNum,
                cameraTheme,
                isOriginalControl,
                compress,
                crop,
                isGif,
                language,
                requestedOrientation,
                engine
            ).forResult(resultListener)
        }
    )
}

/**
 * 压缩相关配置
 * @receiver PictureSelectionModel
 */
fun PictureSelectionModel.setCompress(compress: CameraCompress?): PictureSelectionModel {
    // A null compress leaves every compression setting on the model as it was.
    compress?.let {
        //压缩相关配置
        isCompress(it.isCompress).minimumCompressSize(it.minimumCompressSize)
            .synOrAsy(it.synOrAsy)

        // Null or empty paths are not forwarded, leaving that setting on the model untouched.
        if (!TextUtils.isEmpty(it.compressSavePath)) compressSavePath(it.compressSavePath)
    }
    return this
}

/**
 * 拿照片时候的主题配置
 * @receiver PictureSelectionModel
 * @param cameraTheme CameraTheme?
 * @return PictureSelectionModel
 */
fun PictureSelectionModel.setCameraTheme(
    cameraTheme: CameraTheme?
): PictureSelectionModel {
    return apply {
        cameraTheme?.let {
            //是否微信风格
            isWeChatStyle(it.isWeChatStyle)
            // Only -1, the default, skips theme(); every other value is applied. 1 to 4
            // pick the named picture styles, anything else is passed through as a style resource
            // id.
            if (it.themeStyle != -1) {
                theme(
                    when (it.themeStyle) {
                        1 -> {
                            //白色
                            R.style.picture_white_style
                        }
                        2 -> {
                            //QQ风格
                            R.style.picture_QQ_style
                        }
                        3 -> {
                            //新浪微博风格
                            R.style.picture_Sina_style
                        }
                        4 -> {
                            //微信风格
                            R.style.picture_WeChat_style
                        }
                        else -> {//其他值直接作为主题 id 使用
                            it.themeStyle
                        }
                    }
                )
            }
            //对应的 style 的配置
            it.pictureStyle?.let { style ->
                setPictureStyle(style)
            }

            // Like pictureStyle above, a null crop or animation style leaves the model's current
            // setting.
            it.cropStyle?.let { style ->
                //裁剪配置
                setPictureCropStyle(style)
            }

            it.windowAnimationStyle?.let { style ->
                //页面动画配置
                setPictureWindowAnimationStyle(style)
            }
        }
    }
}

/**
 * 描述：裁剪相关配置
 * @receiver PictureSelectionModel
 * @param crop CropOptions?
 * @return PictureSelectionModel
 */
fun PictureSelectionModel.setCrop(
    crop: CropOptions?
): PictureSelectionModel {
    crop?.let {
        //裁剪相关配置
        //是否开启裁剪
        isEnableCrop(it.isEnableCrop)
        // Quality (default 90) and stroke width (default 0) are always forwarded.
        cutOutQuality(it.cutOutQuality)
        // -1 skips the call; the field default 0 is not -1 and is forwarded.
        if (it.circleDimmedColor != -1) {
            setCircleDimmedColor(it.circleDimmedColor) //圆形裁剪背景颜色
        }

        if (it.circleDimmedBorderColor != -1) {
            setCircleDimmedBorderColor(it.circleDimmedBorderColor) //圆形裁剪框边框颜色
        }
        setCircleStrokeWidth(it.circleStrokeWidth)//圆形裁剪框宽度
        rotateEnabled(it.rotateEnabled) // 裁剪旋转
        isDragFrame(it.dragFrame)
        // dragFrame also enables free-style cropping; there is no separate field for it.
        freeStyleCropEnabled(it.dragFrame)
        circleDimmedLayer(it.circleDimmedLayer)
        scaleEnabled(it.scaleEnabled) //裁剪缩放

        // Circle mode forces the crop frame and grid off, ignoring showCropFrame and showCropGrid.
        if (it.circleDimmedLayer) {
            showCropFrame(false)
            showCropGrid(false)
        } else {
            showCropFrame(it.showCropFrame) //是否显示裁剪框
            showCropGrid(it.showCropGrid) //是否显示裁剪框网格
        }
        hideBottomControls(it.hideBottomControls)

        // Both sides must be other than -1; a single -1 skips the pair. Example: cropWide 300,
        // cropHigh -1 sets no size.
        if (it.cropWide != -1 && it.cropHigh != -1) {
            cropImageWideHigh(it.cropWide, it.cropHigh)
        }
        // Same rule for the ratio: 16 and 9 apply, 16 and -1 do not.
        if (it.aspectRatioX != -1 && it.aspectRatioY != -1) {
            withAspectRatio(it.aspectRatioX, it.aspectRatioY)
        }
    }
    return this
}
