package app.bus.event

/**
 *
 * 总线的事件源接口
 */
interface EventSource {
}
