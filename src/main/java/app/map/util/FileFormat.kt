/*
 * Maps each document category to a drawable icon and a list of file extensions. AUDIO, VIDEO and
 * OTHER carry empty extension lists, and OTHER reuses the ZIP icon.
 */
package app.map.util

import androidx.annotation.DrawableRes
import com.norvivex.slm.R

/**
 * 文档格式
 * @property icon [Int]
 * @property format [List<String>]
 */
enum class FileFormat(
    @DrawableRes val icon: Int,
    val format: List<String>
) {
    TXT(R.drawable.icon_file_format_txt, listOf("txt")),
    /**
     * Extensions have no leading dot, and their case differs between entries, such as DOC beside
     * hlp.
     */
    W(R.drawable.icon_file_format_w, listOf("DOC", "DOCX", "RTF", "hlp")),
    X(R.drawable.icon_file_format_x, listOf("xls", "xlsx", "xlsm", "xlsb", "csv")),
    PDF(R.drawable.icon_file_format_pdf, listOf("PDF")),
    PPT(R.drawable.icon_file_format_ppt, listOf("ppt", "pptx", "pptm", "wps")),
    XML(R.drawable.icon_file_format_xml, listOf("xml")),
    HTM(R.drawable.icon_file_format_htm, listOf("htm", "html")),
    ZIP(R.drawable.icon_file_format_zip, listOf("ZIP")),
    PSD(R.drawable.icon_file_format_psd, listOf("PSD")),

    AUDIO(R.drawable.icon_file_format_audio, listOf()),
    VIDEO(R.drawable.icon_file_format_video, listOf()),

    OTHER(R.drawable.icon_file_format_zip, listOf()),

    ;

}
