/*
 * Serializable bean; widgetId becomes the view tag, lowCodeKey the lookup key.
 */
package com.mitara.lowcode.bean

import java.io.Serializable

abstract class LowCodeBean : Serializable {

    abstract val widgetId: String

    abstract val lowCodeKey: String

}
