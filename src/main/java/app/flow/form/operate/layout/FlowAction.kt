package app.flow.form.operate.layout

/**
 * 低代码流程动作参数
 */
enum class FlowAction {
    REJECT,//驳回
    FINISH,//完成
    STASH,//暂缓
    TURN_OVER,//转办
    COUNTERSIGN,//加签
    ROLL_BACK,//撤回
    TURN_OVER_APPLY,//转办申请
    ASSISTING_APPLY,//协办申请
    END_APPLY,//终止申请
    SIGN_CONFIRM,//签收确认
    MODIFY_APPLY,//修改申请
    DRAFT_STASH,//保存草稿
    SUBMIT,//提交申请
    WITHDRAW,//直接打回
    URGE_TO_HANDLE,//催办
    APPRAISE,//评价
    CANCEL;//取消

    /**
     * Empty companion object lets extension functions be declared and called on FlowAction itself.
     */
    companion object
}
