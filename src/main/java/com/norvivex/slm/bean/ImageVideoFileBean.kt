package com.norvivex.slm.bean

import com.norvivex.slm.view.imageVideo.ImageVideoChild
import java.io.Serializable

/**
 * 图片/视频文件及其上传状态
 *
 * @param fileBean FileBean? 参考[FileBean]
 */
data class ImageVideoFileBean(
    var fileBean: FileBean?,
    var state: ImageVideoChild.UploadState = ImageVideoChild.UploadState.UPLOADING
) :
    Serializable
