/*
 * Carries the full generic type of a paged equipment response so Gson can parse it despite
 * erasure.
 */
package app.equipment.binder

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult

internal class EquipmentListTypeToken : TypeToken<HttpResult<ListResult<EquipmentBean>>>()
