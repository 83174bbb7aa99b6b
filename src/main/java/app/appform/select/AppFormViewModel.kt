package app.appform.select

import app.base.AppBaseConfig

/**
 * 应用表单选择ViewModel
 */
class AppFormViewModel : AppBaseConfig() {
    /**
     * 应用表单仓库
     */
    val repository = AppFormRepository()
}
