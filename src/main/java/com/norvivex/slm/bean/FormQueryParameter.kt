/*
 * Serializable appId, form code and form name, which can be parsed from a Uri.
 */
package com.norvivex.slm.bean

import android.net.Uri
import java.io.Serializable

data class FormQueryParameter(var appId: String?, var formCode: String?, var formName: String?) : Serializable {
    companion object {
        /**
         * Reads pageCode into formCode and pageName into formName; a null uri yields all-null
         * fields.
         */
        fun create(uri: Uri?): FormQueryParameter {
            return FormQueryParameter(
                uri?.getQueryParameter("appId"),
                uri?.getQueryParameter("pageCode"),
                uri?.getQueryParameter("pageName")
            )
        }
    }
}
