/*
 * Function object that maps a file bean to its name.
 */
package app.metadata.text

import com.norvivex.slm.bean.FileBean

internal object FileNameMapper : (
    FileBean,
) -> String {
     override fun invoke(item: FileBean): String {
        return item.name
    }
}
