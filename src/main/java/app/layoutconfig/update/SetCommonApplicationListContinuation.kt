/*
 * Suspending callable that holds a view model and a form list that may be null; calling it posts
 * that list through the view model's repository and returns the HttpResult.
 */
package app.layoutconfig.update

import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.layoutConfig.LayoutConfigViewModel

class SetCommonApplicationListContinuation(
    private val viewModel: LayoutConfigViewModel,
    private val list: List<LayoutConfigForm>?
) {

    suspend operator fun invoke(): HttpResult<Any?> {
        return viewModel.repository.setCommonApplicationList(list)
    }

}
