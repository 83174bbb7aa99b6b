/*
 * Click listener that passes its stored context and phone number to CommonExtKt.callPhone on every
 * click; both values are fixed when the listener is built.
 */
package app.ui.phone;

import android.content.Context;
import android.view.View;

import app.ext.CommonExtKt;

public final class PhoneCallClickListener implements View.OnClickListener {

    public final Context context;
    public final String phone;

    public PhoneCallClickListener(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        CommonExtKt.callPhone(context, phone);
    }
}
