/*
 * Holds a View and, on release, cancels that view's viewJob and then clears the reference. release
 * throws NullPointerException if no view was set.
 */
package app.location.binding

import android.view.View
import app.ui.binding.scope.viewJob
import java.util.Objects
import kotlinx.coroutines.cancel

open class ViewReleaser {

    var view: View? = null

    fun release() {

        Objects.requireNonNull(
            view,
            "ViewModel 中持有的 View为空，请检查是否正确的初始化 val viewModel by viewModels { BaseCustomViewModel() }"
        )

        view!!.apply {

            viewJob.cancel()

        }

        //释放视图
        view = null

    }
}
