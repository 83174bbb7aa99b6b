/*
 * Wraps a Status in a checked exception whose message is "code: message".
 */
package app.api.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    @Deprecated
    @NonNull
    public final Status mStatus;

    public StatusException(@NonNull Status status) {
        super(buildMessage(status));
        this.mStatus = status;
    }

    private static String buildMessage(@NonNull Status status) {
        int statusCode = status.getStatusCode();
        String message = status.getStatusMessage();
        // A null status message becomes empty, so status code 7 gives the message "7: " rather
        // than "7: null".
        if (message == null) message = "";
        // The capacity is the message length plus 13, which leaves room for an int's digits and
        // the ": " separator.
        return new StringBuilder(new StringBuilder(String.valueOf(message).length() + 13).append(statusCode).append(": ").append(message).toString())
                .toString();
    }
}
