/*
 * Wraps another request body so that each chunk of bytes written during upload is reported to a
 * callback before it is forwarded. The wrapper's length and media type come straight from the
 * delegate. In writeTo, the delegate writes into a buffered sink layered on a counting forwarding
 * sink, which wraps the caller's sink. The running total lives in a local counter, and
 * bytesWritten mirrors it as an Int.
 */
package app.http.body

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * description:上传进度监听RequestBody
 */
class ProgressRequestBody(
    requestBody: RequestBody,
    onProgress: (progress: Long, tempSize: Long, networkSpeed: Long) -> Unit
) : RequestBody() {

    //实际的待包装请求体
    var delegate: RequestBody = requestBody

    //进度回调接口
    private var progressListener: ((progress: Long, tempSize: Long, networkSpeed: Long) -> Unit)? =
        onProgress

    //当前写入字节数
    var bytesWritten = 0

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val contentLength = contentLength()
        // Reset on every writeTo so that a second write of the same body starts counting from zero
        // again instead of adding to the previous count.
        bytesWritten = 0
        var written = 0L
        val countingSink: BufferedSink =
            object : ForwardingSink(sink) {   // 重写调用实际的sink的write方法
                override fun write(
                    source: Buffer,
                    byteCount: Long
                ) {
                    written += byteCount
                    bytesWritten = written.toInt()
                    // The callback receives the total length, half the written count, and a
                    // percentage of that half. With length 1000 and 400 bytes written it gets
                    // 1000, 200 and 20; when the length is unknown (-1) or 0, the percentage is 0.
                    progressListener?.let {
                        it.invoke(
                            contentLength,
                            written / 2,
                            if (contentLength > 0) written / 2 * 100 / contentLength else 0L
                        )
                    }
                    // The callback runs before the bytes are forwarded, so it reports bytes that
                    // have not yet reached the underlying sink.
                    super.write(source, byteCount)
                }
            }.buffer()
        delegate.writeTo(countingSink)
        // The counting sink buffers its writes, so without this flush the last buffered bytes
        // would never reach the real sink or the callback.
        countingSink.flush()
    }
}
