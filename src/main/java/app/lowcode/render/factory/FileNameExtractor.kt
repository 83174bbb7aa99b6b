package app.lowcode.render.factory

import com.norvivex.slm.bean.FileBean

/**
 * Maps a FileBean to its name, giving the same result as FileNameSelector.
 */
object FileNameExtractor : (FileBean) -> Any? {
    override fun invoke(file: FileBean): Any? {
        return file.name
    }
}
