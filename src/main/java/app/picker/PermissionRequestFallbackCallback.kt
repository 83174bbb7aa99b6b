/*
 * Adapts a no-argument block to a (Boolean, list, list) callback, running it only when p1 is true
 * and ignoring both lists.
 */
package app.picker

/**
 * 为了类型转换而写的类
 */
internal class PermissionRequestFallbackCallback(
    val block: () -> Unit
) : (Boolean, MutableList<String>, MutableList<String>) -> Unit {
    override fun invoke(
        p1: Boolean,
        p2: MutableList<String>,
        p3: MutableList<String>
    ) {
        if (p1) {
            block()
        }
    }
}
