/*
 * Finishes the signature screen when a result string arrives. It dismisses loading, then, for a
 * non-null string, returns that string to the caller in an Intent with RESULT_OK and closes the
 * activity.
 */
package app.signature.save;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvivex.slm.ui.signature.SignatureActivity;

public final class SignatureResultObserver implements Observer {
    public final SignatureActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SignatureActivity signatureActivity = this.activity;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(signatureActivity, "this$0");
        signatureActivity.dismissLoading();
        // A null value leaves the activity open with loading already dismissed.
        if (str == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("resultUrl", str);
        // The caller reads the string from the "resultUrl" extra.
        signatureActivity.setResult(Activity.RESULT_OK, intent);
        signatureActivity.finish();
    }

    public SignatureResultObserver(SignatureActivity signatureActivity) {
        this.activity = signatureActivity;
    }
}
