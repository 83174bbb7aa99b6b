/*
 * No-op delete callback, used when the delegate is built without a delete handler.
 */
package app.equipment.ledger.item

import com.norvivex.slm.bean.EquipmentBean

internal val DefaultDeleteHandler: (EquipmentBean) -> Unit = {}
