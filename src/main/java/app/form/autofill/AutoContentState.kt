/*
 * Defines a load state for auto-filled form content. Its only variant, Success, carries the loaded
 * low-code metadata and optional form rules. It compares by value, so two loads with equal data
 * count as the same state.
 */
package app.form.autofill

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

internal sealed class AutoContentState : LoadState() {

    class Success(val metadata: List<BaseLowCodeBean>,
                  val formRules: List<LowCodeFormRule>?,
                  addFunctionButton: LowCodeFunctionButton?) : AutoContentState() {

        // The button argument is not kept; this stays null.
        val addFunctionButton: LowCodeFunctionButton? = null

        /**
         * Two Success values are equal only when metadata, formRules and addFunctionButton all
         * compare equal, and a null formRules matches only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (metadata != other.metadata) return false
            if (formRules != other.formRules) return false
            if (addFunctionButton != other.addFunctionButton) return false

            return true
        }

        override fun hashCode(): Int {
            var result = metadata.hashCode()
            // Null fields hash to 0, which agrees with equals treating two nulls as equal.
            result = 31 * result + (formRules?.hashCode() ?: 0)
            result = 31 * result + (addFunctionButton?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Successful(metadata=" +
                    "$metadata, formRule=$formRules, addFunctionButton=$addFunctionButton)"
        }
    }
}
