package com.norvivex.slm.view.attachment

import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.bean.FileBean
import lib.picture.media.mediaPath

/**
 * Receives the selector's result, appends one row per picked item, then refreshes the title and
 * fires the change listener.
 */
class MediaSelectCallback(private val attachmentView: AttachmentView) : Function1<MutableList<LocalMedia>, Unit> {
    override fun invoke(result: MutableList<LocalMedia>) {
        with(attachmentView) {
            val list = result.map { json ->
                val path = json.mediaPath
                val url = path
                FileBean().apply {
                    this.url = url
                    // Name is the text between the last slash and the last dot plus the extension;
                    // e.g. "/dcim/photo.jpg" gives "photo.jpg".
                    this.fileName = {
                        val slash = url.lastIndexOf("/")
                        val dot = url.lastIndexOf(".")
                        var result = if (dot == -1 || url.length < slash + 1) url
                        else url.substring(if (slash == -1) 0 else slash + 1, dot)
                        result
                    }.invoke() + '.' + {
                        var result: String? = null
                        if (url.isNotEmpty()) {
                            val index = url.lastIndexOf(".")
                            if (index != -1) {
                                val index: Int = index + 1
                                result = url.substring(index)
                            }
                        }
                        result
                    }.invoke()
                    this.file = json
                }
            }
            // Drops any earlier error before the new rows appear.
            clearError()
            list.forEach { addFile(it) }
            updateTitle()
        }
    }
}
