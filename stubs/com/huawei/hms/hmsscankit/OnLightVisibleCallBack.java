// Stand-in for Huawei ScanKit's OnLightVisibleCallBack: told whether the flash-light button should show.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
