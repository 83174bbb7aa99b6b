package app.util.file

import java.io.File

object DirectoryUtil {
    /** Removes a plain file that stands where the directory [dir] is to be made. */
    fun checkFile(dir: File) {
        if (dir.isFile) {
            dir.delete()
        }
    }

    /** Whether a directory exists at [path]. */
    fun exists(path: String): Boolean = File(path).isDirectory
}
