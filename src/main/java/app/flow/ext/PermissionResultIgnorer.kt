package app.flow.ext

/**
 * 忽略列表参数的空操作函数
 *
 * 调用时不进行任何操作。
 */
object PermissionResultIgnorer : (List<String>) -> Unit {
    /**
     * 忽略传入的列表
     *
     * @param permissions 列表（未使用）
     */
    override fun invoke(permissions: List<String>) {}
}
