package com.norvivex.slm.bean

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.Serializable

/**
 * All constructor properties count in equals, hashCode and copy, so changing a var changes the
 * hash of an instance already in a set or map key. Because the class is Serializable, values in
 * the Any? fields and lists, FileBean, JsonElement and JsonObject must themselves be
 * serializable, or writing the object throws NotSerializableException. Only editable, required and
 * visible have defaults.
 */
data class MetadataDataValue(
    /** 数据ID */
    var dataId: String?,
    /** 编码 */
    val code: String?,
    /** 字段名 */
    val fieldName: String?,

    var valueOther: Any?,

    /** 是否可编辑 */
    var editable: Boolean? = null,
    /** 是否必填 */
    var required: Boolean? = null,
    var visible: Boolean? = null,

    val valueGrid: Any?,

    /** 分组字段：分组型表值 */
    val valueGroup: Any?,

    /** 文本值 */
    val valueSingleText: String?,

    /** 长文本值 */
    val valueMultipleText: String?,

    /** 数字值 */
    val valueNumber: String?,

    /** 单选框值 */
    val valueRadio: Any?,

    val valueRadioOther: String?,

    /** 复选框值 */
    val valueCheckbox: List<Any?>?,

    /** 下拉单选值 */
    val valueSingleSelect: Any?,

    val valueSingleSelectOther: String?,

    /** 下拉多选值 */
    val valueMultipleSelect: List<Any?>?,

    /** 日期时间戳 */
    val valueDatetime: Long?,

    /** 成员ID列表 */
    val valueMember: List<String>?,

    /** 单据号值 */
    val valueSequence: String?,

    /** 附件文件列表 */
    val valueAttachment: List<FileBean>?,

    /** 图片文件列表 */
    val valueImage: List<FileBean>?,

    /** 评级值 */
    val valueRate: Float?,

    val valueRateTags: List<Any?>?,

    val valueRateComment: String?,

    /** 部门ID列表 */
    val valueDepartment: List<String>?,

    /** 关联表单值 */
    var valueTalteNor: List<JsonElement>?,

    /** 子表单值 */
    var valueSubForm: List<JsonObject>?,

    /** 级联值 */
    val valueCascader: List<String>?,

    /** 签名 */
    var valueSign: String?,

    /** 省市区 */
    var valueAddressProvince: String?,
    var valueAddressCity: String?,
    var valueAddressDistrict: String?,
    /** 街道名称 */
    var valueAddressStreet: String?,
    /** 地址详情 */
    var valueAddressAddress: String?,
    /** 地址名称 */
    var valueAddressDesc: String?,
    /** 经纬度坐标 */
    var valueAddressLng: Double?,
    var valueAddressLat: Double?,
    var valueRemark: String?
):Serializable
