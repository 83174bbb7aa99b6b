// Stand-in for PictureSelector's OnImageCompleteCallback: told when a picture starts and ends loading.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
