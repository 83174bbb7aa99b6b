package app.lowcode.action

/**
 * What a form rule does to a field, matched by a rule action's type (the same types as
 * lowcode.rule.validation.FieldState).
 */
enum class FieldAction(val type: String) {
    HIDDEN("hidden"),
    READABLE("readonly"),
    EDITABLE("editable"),
    REQUIRED("required"),
    TIPS("tips")
}
