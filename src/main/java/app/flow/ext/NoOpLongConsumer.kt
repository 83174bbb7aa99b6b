package app.flow.ext

/**
 * 接收长整型参数的空操作函数
 *
 * 该函数不执行任何实际操作。
 */
object NoOpLongConsumer : (Long) -> Unit {
    /**
     * 调用空操作函数
     *
     * @param value 长整型参数（未使用）
     */
    override fun invoke(value: Long) {}
}
