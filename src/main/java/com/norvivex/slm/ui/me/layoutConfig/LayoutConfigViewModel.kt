/*
 * Backs the layout configuration screen with a load state that starts as Loading. It offers two
 * suspend loaders that turn repository results into LayoutConfigForm lists. It also starts either
 * a combined refresh or a save of the common list. The screen observes state, while the save
 * result comes back through its own LiveData.
 */
package com.norvivex.slm.ui.me.layoutConfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ext.requestLiveData
import app.ext.unwrap
import app.layoutconfig.update.LayoutConfigErrorHandler
import app.layoutconfig.update.LayoutConfigRepository
import app.layoutconfig.update.SetCommonApplicationListContinuation
import app.layoutconfig.update.updateList
import app.refresh.style.LoadState
import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LayoutConfigViewModel : BaseViewModel() {


    val repository = LayoutConfigRepository()

    val mutableState = MutableStateFlow<LoadState>(LoadState.Loading())
    val state = mutableState.asStateFlow()


    /**
     * Returns null when unwrap yields null. Otherwise onEach returns the same beans, each with
     * forms rebuilt from its permissionList with a null route. A bean's forms stays null when its
     * permissionList is null.
     */
    suspend fun loadApplications(): List<LayoutConfigApplicationBean>? =
        repository.getLayoutConfigApplicationList(null).unwrap()
            ?.onEach {
                it.forms = it.permissionList?.map { model ->
                    LayoutConfigForm(
                        model.appId, model.code, model.name, model.icon, model.iconColor, null
                    )
                }
            }


    /**
     * Unlike the application group entries, common entries keep their appRoute.
     */
    suspend fun loadCommonApplications(): List<LayoutConfigForm>? =
        repository.getCommonApplicationList().unwrap()
            ?.map {
                LayoutConfigForm(
                    it.appId, it.code, it.name, it.icon, it.iconColor, it.appRoute
                )
            }

    /**
     * Loads the application groups and the common list together (updateList); the state goes to
     * Loading first, and a failure of either request becomes LoadState.Error.
     */
    fun loadLayoutConfig() {
        mutableState.value = LoadState.Loading()
        // The same handler is given to launch and to updateList, so errors from either path reach
        // one handler.
        val handler = LayoutConfigErrorHandler(CoroutineExceptionHandler, this)
        viewModelScope.launch(handler) {
            updateList(handler)
        }
    }

    /**
     * 保存常用应用, in the order given; the save result is delivered to the returned LiveData's
     * observer.
     */
    fun setCommonApplicationList(list: List<LayoutConfigForm>?): LiveData<HttpResult<Any?>> =
        requestLiveData { SetCommonApplicationListContinuation(this, list)() }
}
