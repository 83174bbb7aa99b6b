/*
 * Open subclass of BaseCommonFormActionRepository that adds no members; everything is inherited.
 */
package app.form.update.info

import app.form.common.action.BaseCommonFormActionRepository

open class FormRepositoryImpl : BaseCommonFormActionRepository()
