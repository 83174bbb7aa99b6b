/*
 * Builds the solution form scene for one alarm record and publishes it as the view model's UI
 * state. The outer routine moves to the IO dispatcher and runs the loader there. The loader starts
 * two child coroutines in parallel: one stores the knowledge match rules and the other stores the
 * alarm details, each in its own shared Ref holder. After both jobs join, the loader reads the two
 * holders and passes them to getFormScene.
 */
package app.ui.application.alarm.details

import app.ext.extractData
import app.ext.toJsonString
import app.ext.toMap
import com.norvivex.slm.bean.KnowledgeMatchRule
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordSolutionViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetSolutionSceneRoutine(
    private val handler: CoroutineExceptionHandler,
    private val model: AlarmRecordSolutionViewModel,
    private val alarmRecordId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // These holders let the child coroutines hand their results back to the loader. Neither
        // holds a value until its fetch routine assigns one.
        val matchRuleList = Ref.ObjectRef<List<KnowledgeMatchRule>>()
        val infoMap = Ref.ObjectRef<Map<String, Any>>()

        val scene = withContext(Dispatchers.IO) {
            LoadSolutionDataRoutine(handler, model, matchRuleList, infoMap, alarmRecordId).invoke(this)
        }
        // This runs after withContext returns, so the state is set on the caller's context.
        model.uiStateFlow.value = LowCodeFormResult.Successful(scene)
    }

    class LoadSolutionDataRoutine(
        private val handler: CoroutineExceptionHandler,
        private val model: AlarmRecordSolutionViewModel,
        private val matchRuleList: Ref.ObjectRef<List<KnowledgeMatchRule>>,
        private val infoMap: Ref.ObjectRef<Map<String, Any>>,
        private val alarmRecordId: String,
    ) {
        suspend operator fun invoke(scope: CoroutineScope): LowCodeFormScene {

            // Load the match rules and the alarm details in parallel, then build the scene from both
            listOf(
                scope.launch(handler) {
                    FetchMatchRulesRoutine(model, matchRuleList).invoke()
                },
                scope.launch(handler) {
                    FetchAlarmInfoRoutine(model, alarmRecordId, infoMap).invoke()
                },
            ).joinAll()

            // This is read only after joinAll, so each holder has whatever its fetch stored, or
            // nothing if that fetch never reached its assignment.
            return model.getFormScene("data_archives", matchRuleList.element, infoMap.element)
        }

        class FetchMatchRulesRoutine(
            private val model: AlarmRecordSolutionViewModel,
            private val matchRuleList: Ref.ObjectRef<List<KnowledgeMatchRule>>,
        ) {
            suspend operator fun invoke() {
                matchRuleList.element =
                    model.repository.getKnowledgeMatchRule().extractData()
            }
        }

        class FetchAlarmInfoRoutine(
            private val model: AlarmRecordSolutionViewModel,
            private val alarmRecordId: String,
            private val infoMap: Ref.ObjectRef<Map<String, Any>>,
        ) {
            suspend operator fun invoke() {
                // The details go through a JSON string into a map; a null details result leaves
                // null through the safe calls.
                infoMap.element =
                    model.alarmRecordRepository.getAlarmRecordDetails(alarmRecordId).extractData()
                        ?.toJsonString()?.toMap()
            }
        }
    }
}
