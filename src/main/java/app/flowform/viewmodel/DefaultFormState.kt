/*
 * Concrete subclass of BaseFormRepository that inherits everything and adds no members.
 */
package app.flowform.viewmodel

import app.form.cache.BaseFormRepository

class DefaultFormState : BaseFormRepository()
