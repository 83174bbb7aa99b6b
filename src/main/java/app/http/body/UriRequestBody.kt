/*
 * Streams content addressed by an Android Uri as an OkHttp request body, reading it through the
 * context's ContentResolver. For file: Uris, the length comes from the file on disk, and the type
 * is guessed from the file extension. For other schemes, the length comes from a file descriptor's
 * stat size and the type from the resolver. A media type passed to the constructor overrides the
 * guess.
 */
package app.http.body

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

class UriRequestBody(
    context: Context,
    val uri: Uri,
    val contentType: MediaType?
) : RequestBody() {

    private val contentResolver: ContentResolver = context.contentResolver

    /**
     * 在写入之前，如果已知原始内容，则可以返回它的长度。
     * 如果无法提前确定长度，则返回-1。例如，计算内存中字节序列的长度是微不足道的(也很快)，
     * 但计算以文件为源的请求大小则更昂贵。
     */
    override fun contentLength(): Long {
        var length = -1L

        // For file: Uris, File.length gives 0 when the path does not exist. For other Uris, a
        // FileNotFoundException is swallowed, so the result stays -1, which OkHttp treats as an
        // unknown length.
        uri?.let { uri ->
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                length = File(uri.path ?: "").length()
            } else {
                try {
                    contentResolver.openFileDescriptor(uri, "r")?.use { fd ->
                        length = fd.statSize
                    }
                } catch (_: FileNotFoundException) {
                }
            }
        }
        return length
    }

    // 未指定类型时，按文件扩展名或 ContentResolver 推断
    override fun contentType(): MediaType? {
        return contentType ?: if (uri.scheme == ContentResolver.SCHEME_FILE) {
            val lastPathSegment = uri.lastPathSegment ?: ""
            // This takes the text after the last dot, so "photo.jpg" gives "jpg"; with no dot, the
            // index is -1 + 1 = 0 and the whole segment is kept.
            val subType = lastPathSegment.substring(lastPathSegment.lastIndexOf(".") + 1)
            URLConnection.guessContentTypeFromName(subType)?.toMediaTypeOrNull()
        } else
            contentResolver.getType(uri)?.toMediaTypeOrNull()
    }

    // 将uri 指向的文件流添加到 BufferedSink
    override fun writeTo(sink: BufferedSink) {
        // The !! throws a NullPointerException if the resolver returns no stream; use closes the
        // source even when writeAll fails.
        contentResolver.openInputStream(uri)!!.source().use { source ->
            sink.writeAll(source)
        }
    }
}
