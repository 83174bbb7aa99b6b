/*
 * Measures and deletes cache files by walking directory trees recursively. getTotalCacheSize adds
 * getFolderSize of the internal cache directory and, when external storage is mounted, of the
 * external cache directory. It then formats the byte total with a unit. deleteRecursively removes
 * the children of a directory before the directory itself.
 */
package app.map.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * 清除缓存
 */
object CacheUtils {
    /**
     * 递归删除 文件/文件夹
     */
    fun deleteRecursively(file: File?): Boolean {
        if (file != null && file.isDirectory) {
            // Stops at the first child that fails to delete, so the remaining siblings and the
            // parent are left in place.
            for (s in file.list()) {
                val success: Boolean = deleteRecursively(File(file, s))
                if (!success) {
                    return false
                }
            }
        }
        // A null argument skips the loop and throws here on the non-null assertion.
        return file!!.delete()
    }


    /**
     * 获取缓存总大小（内部缓存 + 已挂载时的外部缓存），返回带单位的字符串
     */
    fun getTotalCacheSize(context: Context): String {

        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        val size = cacheSize.toDouble()

        val kiloByte = size / 1024

        // An empty total yields an empty string rather than a zero size.
        if (kiloByte == 0.0) {
            return ""
        }

        if (kiloByte < 1) {
            return size.toString() + "Byte"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Going through Double.toString keeps the double's decimal text, so 1536 bytes gives
            // kiloByte 1.5 and "1.50KB".
            val result1 = BigDecimal(java.lang.Double.toString(kiloByte))
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(java.lang.Double.toString(megaByte))
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(java.lang.Double.toString(gigaByte))
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }

        val result4 = BigDecimal(teraBytes)

        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB")
    }

    /**
     * 递归获取 文件/文件夹 大小
     */
    fun getFolderSize(file: File?): Long {
        var size = 0L
        try {
            // Any exception, such as a null file or a null listing, is caught, and the size summed
            // so far is returned.
            val files = file!!.listFiles()
            for (i in files.indices) {
                size += if (files[i].isDirectory) {
                    getFolderSize(files[i])
                } else {
                    files[i].length()
                }
            }
            return size
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

}
