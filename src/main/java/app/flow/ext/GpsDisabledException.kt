package app.flow.ext

/**
 * GPS未开启异常
 *
 * 当设备GPS定位服务未启用时使用的异常，提示用户开启GPS定位。
 */
class GpsDisabledException() : Throwable(
    "请开启GPS位置,否则无法获取定位信息") // 异常消息：提示用户开启GPS
