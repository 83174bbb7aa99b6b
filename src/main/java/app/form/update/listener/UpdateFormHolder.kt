/*
 * Config subclass that holds one repository, created together with the holder.
 */
package app.form.update.listener

import app.base.AppBaseConfig
import app.form.common.action.BaseCommonFormActionRepository

class UpdateFormHolder : AppBaseConfig() {

    val repository = BaseCommonFormActionRepository()

}
