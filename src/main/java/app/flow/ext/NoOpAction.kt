package app.flow.ext

/**
 * 空动作单例
 *
 * 无参数的空操作函数，调用时不执行任何操作。
 */
object NoOpAction : () -> Unit {
    /**
     * 空操作调用
     */
    override fun invoke() {}
}
