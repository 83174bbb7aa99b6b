package app.equipment.ledger

import com.norvivex.slm.ui.equipment.EquipmentLedgerViewModel

/**
 * 按表单编码获取低代码列表
 */
suspend fun EquipmentLedgerViewModel.getLowCodeList() = repository.getFormScene(queryParameter?.formCode)
