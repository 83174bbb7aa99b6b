package app.lowcode.render.factory

import com.norvivex.slm.bean.FileBean

/**
 * Maps a FileBean to its name; AttachmentCellRenderer uses it as the selector when joining
 * attached files.
 */
object FileNameSelector : (FileBean) -> Any? {
    override fun invoke(file: FileBean): Any? {
        return file.name
    }
}
