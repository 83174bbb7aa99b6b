package com.norvivex.slm.bean

/**
 * Defaults describe a first, unfinished stage that is not the last.
 */
data class StageBean
(
    var name: String? = "",// 阶段名字
    var isComplete: Boolean = false,// 本阶段是否完成
    var isFirstStage: Boolean = true, // 是否是第一个阶段
    var isLastStage: Boolean = false,// 是否是最后一个阶段
    var nextStageComplete: Boolean = false,// 下个阶段是否完成
    var data: Any? = null// 提交的数据
)
