/*
 * Maps each reference-condition code to the symbol shown before or between reference values.
 */
package app.inspection.result

enum class ReferenceCondition(val condition: String, val symbol: String) {
    EQ("eq", "="),
    NE("ne", "≠"),
    LT("lt", "<"),
    LTE("lte", "≤"),
    GT("gt", ">"),
    GTE("gte", "≥"),
    RANGE("range", "-");

    companion object
}
