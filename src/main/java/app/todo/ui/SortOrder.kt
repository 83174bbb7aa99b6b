package app.todo.ui

/**
 *  排序类型
 */
enum class SortOrder(val sort: String) {
    /**
     * The sort value is the lowercase string, e.g. "desc".
     */
    DESC("desc"), // 降序
    ASC("asc")    // 升序
}
