/*
 * Captures the full generic response type so Gson decoding keeps the nested EquipmentBean list
 * element type.
 */
package app.equipment.ledger

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult

class EquipmentLedgerListType : TypeToken<HttpResult<ListResult<EquipmentBean>>>()
