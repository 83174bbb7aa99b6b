/*
 * Single-method interface that converts a non-null Status into a non-null Exception.
 */
package app.signin.client;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Maps status to exception.
 *
 */
public interface StatusExceptionMapper {

    @NonNull
    Exception getException(@NonNull Status status);
}
