/*
 * Bundles an initializer with a context into a no-argument function that runs initialize on that
 * context when invoked.
 */
package app.init

import android.content.Context
import com.norvivex.slm.common.initializer.CustomInitializer

/**
 * 调用时用给定的 context 执行 initializer 的初始化
 */
class PushInitAction(
    private val initializer: CustomInitializer,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        initializer.initialize(context)
    }
}
