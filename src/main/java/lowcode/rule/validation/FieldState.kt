/*
 * Lists field display states, each paired with a lowercase type string.
 */
package lowcode.rule.validation

enum class FieldState(val type: String) {
    HIDDEN("hidden"),
    READONLY("readonly"),
    EDITABLE("editable"),
    REQUIRED("required"),
    TIPS("tips");

    companion object
}
