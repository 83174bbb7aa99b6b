/*
 * Wraps Android input type flag combinations for text fields. The import alias lets this enum
 * share the platform class's simple name.
 */
package app.model.enums

import android.text.InputType as AndroidInputType

/**
 * Input type flags for text fields.
 */
enum class InputType(val type: Int) {
    TEXT(AndroidInputType.TYPE_CLASS_TEXT),
    /**
     * NUMBER and MONEY hold the same flags, signed decimal in the number class, so their type
     * values are equal.
     */
    NUMBER(AndroidInputType.TYPE_NUMBER_FLAG_DECIMAL or AndroidInputType.TYPE_NUMBER_FLAG_SIGNED or AndroidInputType.TYPE_CLASS_NUMBER),
    PHONE(AndroidInputType.TYPE_CLASS_PHONE),
    EMAIL(AndroidInputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or AndroidInputType.TYPE_CLASS_TEXT),
    /**
     * Each password variation is ORed with TYPE_CLASS_TEXT, because a variation only takes effect
     * within its class.
     */
    ENCRYPT_PASSWORD(AndroidInputType.TYPE_TEXT_VARIATION_PASSWORD or AndroidInputType.TYPE_CLASS_TEXT),
    VISIBLE_PASSWORD(AndroidInputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or AndroidInputType.TYPE_CLASS_TEXT),
    MONEY(AndroidInputType.TYPE_NUMBER_FLAG_DECIMAL or AndroidInputType.TYPE_NUMBER_FLAG_SIGNED or AndroidInputType.TYPE_CLASS_NUMBER);
}
