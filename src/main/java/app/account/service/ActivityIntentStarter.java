/*
 * Starts a stored intent for a result from a host activity, using a request code chosen by the
 * caller; a null intent makes execute do nothing.
 */
package app.account.service;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentStarter extends IntentStarter {
    public final int requestCode;
    public final Activity activity;
    public final Intent intent;

    public ActivityIntentStarter(Intent intent, Activity hostActivity, int requestCode) {
        this.intent = intent;
        this.activity = hostActivity;
        this.requestCode = requestCode;
    }

    @Override
    public final void execute() {
        Intent intent1 = this.intent;
        // The null check keeps a missing intent from reaching startActivityForResult.
        if (intent1 != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
