/*
 * Nested nullable configs: an input's enable, required and title flags, and a form's enable flag
 * with field names.
 */
package com.norvivex.slm.bean

class FlowFormPassLayoutConfig {
    data class InputConfig(val enable: Boolean?, val required: Boolean?, val title: String?)
    data class FormConfig(val enable: Boolean?, val fieldName: List<String>?)
}
