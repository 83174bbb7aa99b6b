/*
 * Maps a rating component's JSON into an LCRateBean, then copies a stored rating answer onto it.
 * convertBean reads basicRate, the display style, the rate labels, the rate tags, the comment
 * switch and the left, center and right tips from props. Each value is read under a key built from
 * that prop's type string. applyMetadataValue later overwrites rate, valueRateTags and
 * valueRateComment from MetadataDataValue.
 */
package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getBoolean
import app.ext.getInteger
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.getJsonObjectAt
import app.ext.getString
import app.ext.fromJson
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRateBean
import org.json.JSONArray
import org.json.JSONObject

/***
 *评分
 */
class RateFieldHandler: BaseMetadataResolver() {
    override fun createBean(): BaseLowCodeBean
    {
        return LCRateBean()
    }
    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        componentBean: JSONObject,
        metadataDataValue: MetadataDataValue
    )
    {
        bean as LCRateBean
        // All three fields are overwritten even when the stored value is null, so missing data
        // clears them. Null entries are removed from the tag list, and a null list stays null.
        bean.rate = metadataDataValue.valueRate
        bean.valueRateTags = metadataDataValue.valueRateTags?.filterNotNull()
        bean.valueRateComment = metadataDataValue.valueRateComment
    }


    override suspend fun convertBean(bean: BaseLowCodeBean, componentBean: JSONObject)
    {
        bean as LCRateBean
        val props: JSONObject = getJsonObject(componentBean,"props")

        val basicRate: JSONObject = getJsonObject(props,"basicRate")
        // The key is the type string plus "Value", e.g. type "static" reads "staticValue". Every
        // prop below follows this pattern.
        val basicRateValue: Int? = getInteger(basicRate, getString(basicRate, "type")+"Value")
        // Falls back to 5 whenever getInteger yields null.
        bean.basicRate = basicRateValue?:5

        val formatType: JSONObject = getJsonObject(props,"formatType")
        // Only the exact string "table" selects table style. Anything else, including null,
        // becomes "default".
        bean.style = if (getString(formatType, getString(formatType, "type")+"Value") == "table") "table" else "default"


        //整体评分标签
        val rateLabels: JSONObject = getJsonObject(props,"rateLabels")
        val rateLabelsArray: JSONArray = getJsonArray(rateLabels, getString(rateLabels, "type")+"Value")
        val rateExplains: MutableList<LCRateBean.RateExplain> = mutableListOf()
        for (index in 0 until rateLabelsArray.length()){
            // Each entry is turned back into a JSON string and parsed by fromJson into a
            // RateExplain.
            val objectJson: JSONObject = getJsonObjectAt(rateLabelsArray,index)
            // Entries for which fromJson yields null are dropped, so the list can be shorter than
            // the array.
            val rateExplain = objectJson.toString().fromJson(LCRateBean.RateExplain::class.java)
            rateExplain?.let {
                rateExplains.add(it)
            }
        }
        bean.rateExplains = rateExplains

        val showRateLabels: JSONObject = getJsonObject(props,"showRateLabels")
        // == true turns a null from getBoolean into false, so a missing switch leaves the flag
        // off.
        bean.showRateExplain = getBoolean(showRateLabels, getString(showRateLabels, "type")+"Value")==true


        //星级标签
        val rateTags: JSONObject = getJsonObject(props,"rateTags")
        val rateTagsArray: JSONArray = getJsonArray(rateTags, getString(rateTags, "type")+"Value")
        val resultRateTags: MutableList<LCRateBean.RateTag> = mutableListOf()
        for (index in 0 until rateTagsArray.length()){
            val objectJson: JSONObject = getJsonObjectAt(rateTagsArray,index)
            // Tags are parsed the same way as the rate labels, and unparsable entries are dropped
            // as well.
            val rateTag = objectJson.toString().fromJson(LCRateBean.RateTag::class.java)
            rateTag?.let {
                resultRateTags.add(it)
            }
        }
        bean.rateTags = resultRateTags

        val showRateTags: JSONObject = getJsonObject(props,"showRateTags")
        bean.showRateTags = getBoolean(showRateTags, getString(showRateTags, "type")+"Value")==true


        //评分评论
        val showRateComment: JSONObject = getJsonObject(props,"showRateComment")
        bean.showRateComment = getBoolean(showRateComment, getString(showRateComment, "type")+"Value")==true

        //星级提示
        val rateTips: JSONObject = getJsonObject(props,"rateTips")
        val rateTipsArray: JSONArray = getJsonArray(rateTips, getString(rateTips, "type")+"Value")
        // An empty array sets none of the three tips, so they keep whatever the bean already held.
        for (index in 0 until rateTipsArray.length()){
            val objectJson: JSONObject = getJsonObjectAt(rateTipsArray,index)
            // Entries are matched to a tip slot by their value. Other values are ignored, and when
            // two entries share a value, the later entry's label wins.
            when(getString(objectJson,"value")){
                "left" ->{
                    bean.leftRateTip = getString(objectJson,"label")
                }
                "center" ->{
                    bean.centerRateTip = getString(objectJson,"label")
                }
                "right" ->{
                    bean.rightRateTip = getString(objectJson,"label")
                }
            }
        }

        val showRateTips: JSONObject = getJsonObject(props,"showRateTips")
        // As with the other switches, a missing value gives false.
        bean.showRateTips = getBoolean(showRateTips, getString(showRateTips, "type")+"Value")==true

    }


}
