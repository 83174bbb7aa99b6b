/*
 * Declares a subclass that adds nothing to FormRepositoryImpl and inherits all of its behaviour.
 */
package app.form.autofill

import app.form.update.info.FormRepositoryImpl

class FillOutAutoContentState : FormRepositoryImpl()
