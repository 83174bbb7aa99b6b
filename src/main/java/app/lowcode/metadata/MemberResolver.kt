/*
 * Builds a member-picker bean from component metadata and fills it with user records when a stored
 * value is applied. convertBean only reads the multiple-choice setting. applyMetadataValue sends
 * the stored member ids to the cached organization repository and keeps the user list that comes
 * back.
 */
package app.lowcode.metadata

import app.ext.getJsonObject
import app.ext.getString
import app.ext.unwrapData
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.form.cache.WrapCacheRequestRepository
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMemberBean
import org.json.JSONObject

class MemberResolver : BaseMetadataResolver() {

    @JvmField
    val orgService = WrapCacheRequestRepository()

    override fun createBean(): BaseLowCodeBean = LCMemberBean()

    override suspend fun convertBean(bean: BaseLowCodeBean, json: JSONObject) {
        bean as LCMemberBean
        // The "mode" object names its own value key: if its "type" is X, the setting is read from
        // "XValue". Only the exact string "multiple" turns multipleChoice on.
        val mode = getJsonObject(getJsonObject(json, "props"), "mode")
        bean.multipleChoice = getString(mode, getString(mode, "type") + "Value") == "multiple"
    }

    override suspend fun applyMetadataValue(bean: BaseLowCodeBean, json: JSONObject, value: MetadataDataValue) {
        bean as LCMemberBean
        loadMembers(bean, value)
    }

    suspend fun loadMembers(bean: LCMemberBean, value: MetadataDataValue) {
        val valueMember = value.valueMember
        // A null or empty member list returns before any request is made, so the bean is left
        // unchanged.
        if(valueMember.isNullOrEmpty()){
            return
        }
        val response = orgService.getBatchOrganizationInfo(
                valueMember, null
        )
        val members = response.unwrapData()?.userInfo ?: listOf()
        // A missing or empty user list does not clear the bean, so an earlier valueMemberList is
        // kept.
        if (members.isNotEmpty()) {
            bean.valueMemberList = members
        }
    }
}
