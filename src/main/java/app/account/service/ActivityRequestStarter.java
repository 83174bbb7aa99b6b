/*
 * Starts a stored intent for a result through an ActivityHost, always with request code 2; a null
 * intent skips the call.
 */
package app.account.service;

import android.content.Intent;

import app.signin.client.ActivityHost;

public final class ActivityRequestStarter extends IntentStarter {
    public final ActivityHost host;
    public final Intent intent;

    public ActivityRequestStarter(Intent intent, ActivityHost host) {
        this.intent = intent;
        this.host = host;
    }

    @Override
    public final void execute() {
        Intent intent1 = this.intent;
        if (intent1 != null) {
            // The request code is fixed at 2 here rather than passed in.
            this.host.startActivityForResult(this.intent, 2);
        }
    }
}
