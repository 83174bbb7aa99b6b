/*
 * Defines a sealed LoadState result for loading a low-code form. Its Success case carries the form
 * metadata, optional form rules and an optional add-function button. Success compares by its three
 * fields, so two results with equal contents are equal and hash alike.
 */
package app.form.update.info

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

sealed class FormResult : LoadState() {

    class Success(
        val metadata: List<BaseLowCodeBean>,
        val formRules: List<LowCodeFormRule>?,
        val addFunctionButton: LowCodeFunctionButton?,
    ) : FormResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This is an exact type check, so a Success never equals any other LoadState.
            if (other !is Success) return false

            if (metadata != other.metadata) return false
            if (formRules != other.formRules) return false
            if (addFunctionButton != other.addFunctionButton) return false

            return true
        }

        override fun hashCode(): Int {
            var result = metadata.hashCode()
            // A null field hashes to 0, matching equals, where two nulls count as equal; each step
            // multiplies by 31 before adding the next field.
            result = 31 * result + (formRules?.hashCode() ?: 0)
            result = 31 * result + (addFunctionButton?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Successful(metadata=$metadata, " +
                    "formRule=$formRules, " +
                    "addFunctionButton=$addFunctionButton)"
        }
    }
}
