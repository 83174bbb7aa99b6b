package com.norvivex.slm.ui.equipment.details.knowledgeBase

import com.norvivex.slm.bean.DefaultSearchRules
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.bean.LowCodeMetaData
import org.json.JSONArray

// The knowledge base fills its scenes through setter calls; each stores into the property of the
// same name.

fun LowCodeFormScene.setName(value: String?) {
    name = value
}

fun LowCodeFormScene.setSceneList(value: Boolean) {
    isSceneList = value
}

fun LowCodeFormScene.setDefaultSearchRules(rules: DefaultSearchRules?) {
    defaultSearchRules = rules
}

/** The form's own (configured) widgets. */
val LowCodeMetaData.configWidgets: JSONArray
    get() = getConfigWidgets()
