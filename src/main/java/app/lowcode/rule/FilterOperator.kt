package app.lowcode.rule

/**
 * The comparison operators of low-code filters and display rules: a filter's "operator" sent to the
 * server, and a rule's operator read back (matched on [code]; unknown codes fall back to [EQUAL] at the
 * callers). The rule validators branch on the ordinal, so the order of the entries is fixed:
 * 0 equal, 1 not equal, 2 greater, 3 greater or equal, 4 less, 5 less or equal, 6 between, 7 not between,
 * 8/9 sub-form null / not null, 10 contains, 11 not contains, 12 include, 13 not include, 14 null,
 * 15 not null, 16 empty, 17 not empty, 18 in, 19 not in. The other names callers use are the same
 * operators (companion).
 */
enum class FilterOperator(val code: String) {
    EQUAL("eq"),
    NOT_EQUAL("ne"),
    GT("gt"),
    GTE("gte"),
    LT("lt"),
    LTE("lte"),
    BETWEEN("between"),
    NOT_BETWEEN("notBetween"),
    SUB_NULL("subNull"),
    SUB_NOT_NULL("subNotNull"),
    CONTAINS("contains"),
    NOT_CONTAINS("notContains"),
    INCLUDE("include"),
    NO_INCLUDE("notInclude"),
    NULL("isNull"),
    NOT_NULL("isNotNull"),
    EMPTY("isEmpty"),
    NOT_EMPTY("isNotEmpty"),
    IN("in"),
    NOT_IN("notIn");

    val value: String get() = code

    val symbol: String get() = code

    fun code(): String = code

    fun value(): String = code

    fun toValue(): String = code

    fun apiValue(): String = code

    fun operatorValue(): String = code

    companion object {
        @JvmField val NO_EQUAL = NOT_EQUAL
        @JvmField val NOTEQUAL = NOT_EQUAL
        @JvmField val BTW = BETWEEN
        @JvmField val NOT_BTW = NOT_BETWEEN
        @JvmField val CONTAIN = CONTAINS
        @JvmField val NO_CONTAINS = NOT_CONTAINS
        @JvmField val NOT_CONTAIN = NOT_CONTAINS
        @JvmField val IS_NULL = NULL
        @JvmField val IS_NOT_NULL = NOT_NULL
        @JvmField val IS_EMPTY = EMPTY
        @JvmField val IS_NOT_EMPTY = NOT_EMPTY
    }
}
