package app.flow.ext

/**
 * 定位权限拒绝异常
 *
 * 当定位权限未被授予时使用的异常，提示用户授权定位权限。
 */
class LocationPermissionDeniedException() : Throwable(
    "请授权定位权限,否则无法获取定位信息") // 异常消息：提示用户授权定位权限
