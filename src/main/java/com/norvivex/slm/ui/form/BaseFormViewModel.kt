/*
 * Turns a page of low-code list rows into FormBean cards. listDataTransform first builds the
 * bottom action buttons once. It then parses each row as JSON and expands it into field models
 * using the raw field definitions. From those models and the mobile config it picks the title,
 * cover URL, right-up tab, tag labels and ordered display fields. Each card keeps only the shared
 * buttons whose availability rule passes for that row.
 */
package com.norvivex.slm.ui.form

import app.ext.toBeanList
import lowcode.rule.validation.RuleEvaluator
import com.norvivex.slm.bean.FormBean
import com.norvivex.slm.bean.FunctionButtonPermission
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.bean.LowCodeListButton
import com.norvivex.slm.bean.SceneButtonConfig
import com.norvivex.slm.bean.filterUsableButton
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAttachmentBean
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.common.base.BaseViewModel
import org.json.JSONArray
import org.json.JSONObject

open class BaseFormViewModel: BaseViewModel() {

    /**
     * The result has one card per listData element, in the same order; rawJsonArray supplies the
     * field definitions that turn each row into models.
     */
    suspend fun listDataTransform(
        formData: LowCodeFormScene?,
        functionButtons: List<FunctionButtonPermission>?,
        listSceneButtonData: SceneButtonConfig?,
        rawJsonArray: JSONArray?,
        listData: List<Any?>
    ): List<FormBean> {
        val formPage = formData?.mobileConfig

        // Built once and shared by every row; each row filters its own copy of the list further
        // down.
        val bottomButtonList = arrayListOf<LowCodeListButton>()
        val bottomTypeList = formPage?.bottomConfig?.bottomType ?: listOf()
        val formCode = formData?.code ?: ""
        // Buttons are built only when the bottom types include "operation_button"; otherwise every
        // card gets an empty buttonList.
        if (bottomTypeList.indexOf("operation_button") != -1) {
            listSceneButtonData?.actionButton.filterUsableButton(
                formCode,
                functionButtons
            )?.forEach { button ->
                LowCodeListButton().apply {
                    code = button.code
                    id = button.id
                    type = button.functionType
                    name = button.name
                    formQueryParameter = formData?.formQueryParameter
                    this.button = button
                }.also {
                    bottomButtonList.add(it)
                }
            }
        }

        //转换数据格式
        val jsonDataList = listData.map {
            // Each element's toString must be JSON object text: a null element becomes "null", and
            // JSONObject throws JSONException, which aborts the whole list.
            JSONObject(it.toString())
        }

        return jsonDataList.mapIndexed { index, itemData ->
            FormBean().apply {
                // The helper yields null for a missing or JSON-null id, not optString's fallback
                // text.
                id = optStringOrNull(itemData, "id")
                processTaskId = optStringOrNull(itemData, "processTaskId")
                processInstanceId = optStringOrNull(itemData, "processInstanceId")
                coverVisible = formPage?.coverVisible == true
                rightUpTabVisible = formPage?.rightUpTabVisible == true
                // All field models of this row, built from the raw definitions and this row's JSON
                // text, with the id just read passed in.
                val models = ArrayList(
                    toBeanList<BaseLowCodeBean>(
                        rawJsonArray = rawJsonArray, jsonString = listData[index].toString(), id = id
                    )
                )

                val itemModels = mutableListOf<BaseLowCodeBean>()

                // For each configured bottom field name in order, every model with that name is
                // appended, so labels follow the config order and duplicate names all appear.
                if (bottomTypeList.indexOf("tag") != -1) {
                    bottomLabel = run labels@{
                        val labels = mutableListOf<BaseLowCodeBean>()
                        formPage?.bottomConfig?.fieldNames?.forEach { fieldName ->
                            models.filter { model ->
                                model.fieldName == fieldName
                            }.let {
                                if (it.isNotEmpty()) {
                                    labels.addAll(it)
                                }
                            }
                        }
                        return@labels labels
                    }
                }

                // Walks the row's JSON keys and uses only the first model whose fieldName equals
                // the key; keys with no model are skipped.
                formPage?.let { page ->
                    itemData.keys().forEach { key ->
                        models.filter {
                            it.fieldName == key
                        }.let { result ->
                            if (result.isNotEmpty()) {
                                val model = result[0]
                                // when takes the first matching branch. If the title and cover
                                // field names are the same, that model becomes the title and no
                                // cover is read.
                                when (key) {
                                    page.titleFieldName -> {
                                        titleModel = model
                                    }
                                    page.coverFieldName -> {
                                        // Either an image or an attachment model can supply the
                                        // cover: its first file's url is used, and an empty file
                                        // list leaves coverUrl unset.
                                        if (model is LCImageBean) {
                                            if (!model.valueFileList.isNullOrEmpty()) {
                                                coverUrl = model.valueFileList?.get(0)?.url
                                            }
                                        }
                                        if (model is LCAttachmentBean) {
                                            if (!model.valueFileList.isNullOrEmpty()) {
                                                coverUrl = model.valueFileList?.get(0)?.url
                                            }
                                        }
                                    }
                                    page.rightUpFieldName -> {
                                        rightUpTab = model
                                    }
                                }
                                // Display fields are collected here in JSON key order, which is
                                // why the pass below reorders them.
                                if (!page.fieldNames.isNullOrEmpty()
                                    && page.fieldNames.indexOf(model.fieldName) != -1
                                ) {
                                    itemModels.add(model)
                                }
                            }
                        }
                    }

                }
                val temp = arrayListOf<BaseLowCodeBean>()

                //过滤掉不显示的字段
                formPage?.fieldNames?.forEach { fieldName ->
                    itemModels.firstOrNull {
                        it.fieldName == fieldName
                    }?.let {
                        temp.add(it)
                    }
                }

                this.itemModels = temp

                // A button without avaliableConfig is always shown; otherwise RuleEvaluator
                // decides against this row's models and raw JSON.
                this.buttonList = bottomButtonList.filter { button ->
                    button.button?.avaliableConfig?.let { avaliableConfig ->
                        RuleEvaluator.evaluateCondition(
                            condition = avaliableConfig,
                            tiledItems = models,
                            hashMapValue = listData[index].toString()
                        )
                    } ?: true
                }
            }
        }
    }
}

/** The text under [key], or null when the key is missing or holds JSON null. */
private fun optStringOrNull(json: JSONObject, key: String): String? =
    if (json.isNull(key)) null else json.optString(key)
