// Stand-in for Toaster's IToastStyle (JitPack only, not served): how a toast looks.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle<V extends View> {
    V createView(Context context);

    int getGravity();
}
