package app.form.cache

/**
 * 空的 action 无需处理任何动作
 * */
internal val EmptyAction: () -> Unit = {
    //do nothing
}
