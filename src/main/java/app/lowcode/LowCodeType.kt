package app.lowcode

/**
 * Low-code widget codes matched by name against a bean's code; filterLowCodeBeans leaves these
 * layout-only kinds (divider, description text, sub-form) out of the flat field list.
 */
enum class LowCodeType {
    DIVIDER,
    DESCRIPTION,
    SUB_FORM
}
