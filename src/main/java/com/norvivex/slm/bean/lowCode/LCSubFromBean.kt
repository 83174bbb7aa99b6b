/*
 * Describes a detail-table control through its child-field template, one field list per edited
 * row, index display options, batch-add settings and raw widget JSON.
 */
package com.norvivex.slm.bean.lowCode

import org.json.JSONArray

/**
 * 明细表
 */
class LCSubFromBean : BaseLowCodeBean() {
    //子表单
    var metadata: List<BaseLowCodeBean>? = null

    //编辑子表单行数据时
    var editValueMetadata: List<List<BaseLowCodeBean>>? = null

    /**
     * The index is shown by default, and indexName may stay null.
     */
    var showIndex: Boolean = true
    var indexName: String? = null

    //允许批量选择添加 为true时，右侧小加号会变成需提交
    var allowBatchSelectAdd: Boolean? = false

    //批量选择关联字段
    var batchSelectAddField: String? = null
    /**
     * Kept as an untyped org.json array rather than as typed beans.
     */
    var widgets: JSONArray? = null
}
