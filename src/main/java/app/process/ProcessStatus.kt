package app.process

import androidx.annotation.ColorRes
import com.norvivex.slm.R

/**
 * 审核状态
 * @property type REJECT 拒绝
 * FINISH 通过
 * STASH 审批中暂存
 * TURN_OVER 转交
 * COUNTERSIGN 加签
 * ROLL_BACK 退回
 * TURN_OVER_APPLY 转交申请
 * ASSISTING_APPLY 协办申请
 * END_APPLY 结束流程申请
 * SIGN_CONFIRM 签字确认
 * MODIFY_APPLY 变更申请
 * CANCEL 撤销申请
 * APPRAISE 评价
 * DRAFT_STASH 草稿暂存
 * SUBMIT 提交
 * WITHDRAW 撤回
 * URGE_TO_HANDLE 催办
 */
enum class ProcessStatus(val type: String, val result: String, @ColorRes val color: Int) {

    /**
     * type always equals the constant name, result is the display label and color a color
     * resource. Several statuses share a color, so color cannot identify a status.
     */
    REJECT("REJECT", "拒绝", R.color.color_process_node_rejected),

    FINISH("FINISH", "通过", R.color.color_process_node_pass),

    STASH("STASH", "审批中暂存", R.color.color_process_node_transfer),

    TURN_OVER("TURN_OVER", "转交", R.color.fixed_text_color1),

    COUNTERSIGN("COUNTERSIGN", "加签", R.color.fixed_text_color1),

    ROLL_BACK("ROLL_BACK", "退回", R.color.color_process_node_rejected),

    TURN_OVER_APPLY("TURN_OVER_APPLY", "转交申请", R.color.fixed_text_color1),

    ASSISTING_APPLY("ASSISTING_APPLY", "协办申请", R.color.fixed_text_color1),

    END_APPLY("END_APPLY", "结束流程申请", R.color.color_process_node_rejected),

    SIGN_CONFIRM("SIGN_CONFIRM", "签字确认", R.color.fixed_text_color1),

    MODIFY_APPLY("MODIFY_APPLY", "变更申请", R.color.color_process_node_transfer),

    CANCEL("CANCEL", "撤销申请", R.color.color_process_node_rejected),

    APPRAISE("APPRAISE", "评价", R.color.fixed_text_color1),

    DRAFT_STASH("DRAFT_STASH", "草稿暂存", R.color.color_process_node_transfer),

    SUBMIT("SUBMIT", "提交", R.color.color_process_node_pass),

    WITHDRAW("WITHDRAW", "撤回", R.color.color_process_node_rejected),

    URGE_TO_HANDLE("URGE_TO_HANDLE", "催办", R.color.fixed_text_color1)
    /**
     * The semicolon ends the entry list and is required because a member follows.
     */
    ;

    companion object
}
