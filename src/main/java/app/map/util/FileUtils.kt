/*
 * Resolves app-specific external storage directories, infers MIME types and extensions from file
 * names, and turns a Uri into a File. For content Uris it copies the stream into the external
 * cache directory under the provider's display name. The returned File is then that local copy,
 * not the source.
 */
package app.map.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection

object FileUtils {
    /**
     * 获取sdcard文件地址
     *
     * @param type 目录类型
     * @param name 目录名称
     */
    fun getExternalDir(
        context: Context,
        type: String,
        name: String
    ): String {
        // The path is the external files directory for type plus name. It is returned whether or
        // not mkdirs succeeds.
        var path = StringBuilder()
            .append(context.getExternalFilesDir(type)?.absolutePath)
            .append(File.separator).append(name)
            .toString()
        val dir = File(path)
        com.blankj.utilcode.util.FileUtils.isFileExists(dir)
        if (!dir.exists() && !com.blankj.utilcode.util.FileUtils.isFileExists(dir.absolutePath)) {
            //目录不存在时创建
            dir.mkdirs()
        }
        return path
    }

    /**
     * 获取sdcard文件地址
     *
     * @param folderName 目录名称
     */
    fun getDocumentsFolder(context: Context, folderName: String = "syc_data_caches"): String {
        // Stores under the app's Documents external directory, using the default folder name when
        // none is given.
        return getExternalDir(context, Environment.DIRECTORY_DOCUMENTS, folderName)
    }

    fun getMimeType(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return try {
            // The type is looked up from the name's extension through the JDK file name map. An
            // unknown extension gives null, as does any throwable.
            val fileNameMap = URLConnection.getFileNameMap()
            fileNameMap.getContentTypeFor(url)
        } catch (ex: Throwable) {
            null
        }
    }

    fun getFileExtension(path: String?): String? {
        if (path.isNullOrEmpty()) {
            return null
        } else {
            // Takes the text after the last dot, so "a.tar.gz" gives "gz". A trailing dot gives an
            // empty string, and no dot gives null.
            val dotPos: Int = path.lastIndexOf(".")
            if (dotPos == -1) {
                return null
            }
            val targetPath = path.substring(dotPos + 1)
            return targetPath
        }
    }

    fun isVideo(url: String?): Boolean {
        val contenType = getMimeType(url)
        // A null or empty MIME type counts as not video. isImage below follows the same rule with
        // "image/".
        return (if (contenType.isNullOrEmpty()) false else contenType.contains("video/"))
    }

    fun isImage(url: String?): Boolean {
        val contenType = getMimeType(url)
        return (if (contenType.isNullOrEmpty()) false else contenType.contains("image/"))
    }

    fun getFileFromUri(context: Context, uri: Uri): File? {
        var targetFile: File? = null
        // File Uris map straight to their path without any existence check. Schemes other than
        // file and content give null.
        if (uri.scheme.equals("file")) {
            targetFile = File(uri.path)
        } else if (uri.scheme.equals("content")) {
            val cr = context.contentResolver
            cr.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Only the first row's DISPLAY_NAME is used.
                val fileNameNoEX =
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                try {
                    val `is` = cr.openInputStream(uri)
                    val outDir = context.externalCacheDir!!.absolutePath
                    com.blankj.utilcode.util.FileUtils.createOrExistsDir(com.blankj.utilcode.util.FileUtils.getFileByPath(outDir))
                    // File(...).name keeps only the last path component of the display name.
                    val outFile = File(outDir, File(fileNameNoEX).name)
                    // The output must resolve to a path directly inside the cache directory.
                    // Otherwise the input stream is closed and null is returned.
                    if (!outFile.canonicalPath.startsWith(File(outDir).canonicalPath + File.separator)) {
                        `is`?.close()
                        return targetFile
                    }
                    val fos = FileOutputStream(outFile)
                    com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(outFile.absolutePath, `is`)
                    fos.close()
                    `is`!!.close()
                    return outFile
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            }
        }
        return targetFile
    }
}
