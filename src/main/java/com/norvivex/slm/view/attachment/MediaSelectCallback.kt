/*
 * Receives the media chosen in the picker that AttachmentView opens and turns each LocalMedia into
 * a FileBean, which is added to that view as a new row. The error line is cleared first, and
 * updateTitle runs once after all rows are added, which refreshes the count and fires
 * onChangeListener.
 */
package com.norvivex.slm.view.attachment

import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.bean.FileBean
import app.picker.getMediaPath

class MediaSelectCallback(private val attachmentView: AttachmentView) : Function1<List<LocalMedia>, Unit> {
    override fun invoke(result: List<LocalMedia>) {
        with(attachmentView) {
            val list = result.map { json ->
                val path = json.getMediaPath()
                val url = path
                FileBean().apply {
                    this.url = url
                    // The name is the last path segment without its extension, with the extension
                    // appended again: "/sd/img/a.b.jpg" gives "a.b" + ".jpg", and "/sd/img/readme"
                    // gives "readme" + "". A dot before the last slash is ignored in both parts.
                    this.name = {
                        val slash = url.lastIndexOf("/")
                        val dot = url.lastIndexOf(".")
                        var result = if (dot == -1 || dot < slash) url.substring(slash + 1)
                        else url.substring(if (slash == -1) 0 else slash + 1, dot)
                        result
                    }.invoke() + {
                        var result = ""
                        if (url.isNotEmpty()) {
                            val index = url.lastIndexOf(".")
                            if (index != -1 && index > url.lastIndexOf("/")) {
                                val index: Int = index + 1
                                result = "." + url.substring(index)
                            }
                        }
                        result
                    }.invoke()
                    // uriStr takes json.path directly, while url comes from getMediaPath.
                    this.uriStr = json.path
                }
            }
            clearError()
            list.forEach { addFile(it) }
            updateTitle()
        }
    }
}
