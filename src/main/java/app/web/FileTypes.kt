package app.web

/**
 * Description: 文件类型
 *
 */
object FileTypes {
    /** 文件类型 */
    @JvmField
    val fileExtensions: Array<String> = arrayOf(
        "DOC",
        "DOCX",
        "PPT",
        "PPTX",
        "XLS",
        "XLSX",
        "PDF",
        "TXT",
        "EPUB"
    )
}
