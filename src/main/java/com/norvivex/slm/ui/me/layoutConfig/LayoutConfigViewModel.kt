package com.norvivex.slm.ui.me.layoutConfig

import app.ext.unwrap
import app.layoutconfig.update.LayoutConfigRepository
import app.refresh.style.LoadState
import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LayoutConfigViewModel : BaseViewModel() {


    val repository = LayoutConfigRepository()

    /**
     * Starts as Loading.
     */
    val mutableState = MutableStateFlow<LoadState>(LoadState.Loading())
    val state = mutableState.asStateFlow()


    /**
     * Null when unwrap gives null; each bean's forms is rebuilt from permissionList, staying null
     * if that list is null, and carries no route.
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
     * Unlike loadApplications, these forms carry appRoute.
     */
    suspend fun loadCommonApplications(): List<LayoutConfigForm>? =
        repository.getCommonApplicationList().unwrap()
            ?.map {
                LayoutConfigForm(
                    it.appId, it.code, it.name, it.icon, it.iconColor, it.appRoute
                )
            }
}
