/*
 * Extends the equipment knowledge-base view model with an AlarmRecordRepository created for each
 * instance.
 */
package com.norvivex.slm.ui.application.alarm.details

import app.alarm.repository.AlarmRecordRepository
import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel

class AlarmRecordSolutionViewModel : EquipmentDetailsKnowledgeBaseViewModel() {

    val alarmRecordRepository = AlarmRecordRepository()
}
