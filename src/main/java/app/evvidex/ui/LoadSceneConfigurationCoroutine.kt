/*
 * Wraps the repository call as a suspend function object that reads the view model's repository
 * and keyword at invocation time. Each run therefore uses whatever keyword is current then, not
 * the one present at construction.
 */
package app.evvidex.ui

import com.norvivex.slm.bean.EvviDexGroupBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.newsGroup.configuration.EvviDexConfigurationListViewModel

suspend fun loadSceneConfiguration(viewModel: EvviDexConfigurationListViewModel): HttpResult<List<EvviDexGroupBean>> {
    return viewModel.repository.getEvviDexConfigurationList(viewModel.keyword)
}

/**
 * The request block that runs [loadSceneConfiguration].
 */
class LoadSceneConfigurationCoroutine(
    private val viewModel: EvviDexConfigurationListViewModel
) : suspend () -> HttpResult<List<EvviDexGroupBean>> {
    override suspend fun invoke() = loadSceneConfiguration(viewModel)
}
