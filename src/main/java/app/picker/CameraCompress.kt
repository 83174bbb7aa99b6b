/*
 * Compression options read by setCompress, which leaves compressSavePath unset when it is null or
 * empty.
 */
package app.picker

data class CameraCompress(
    val isCompress: Boolean = true,
    //内部默认是 100kb
    val minimumCompressSize: Int = 100,
    //默认同步
    val synOrAsy: Boolean = false,
    //压缩文件保存的文件夹
    val compressSavePath: String? = null,
)
