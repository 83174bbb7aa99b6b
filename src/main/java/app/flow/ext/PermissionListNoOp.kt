/*
 * Accepts a permission list and ignores it, doing nothing.
 */
package app.flow.ext

object PermissionListNoOp : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) {
        // 空操作
    }
}
