/*
 * Subclasses BaseFormRepository with no added members, inheriting its behaviour unchanged.
 */
package app.form.common

import app.form.cache.BaseFormRepository

class EmptyFormTarget : BaseFormRepository()
