/*
 * Parses a base web URI once into a static constant that callers share for building links.
 */
package app.account.service;

import android.net.Uri;

public final class PlusUris {
    public static final Uri BASE_URI = Uri.parse("https://plus.google.com/");

    static {
            BASE_URI.buildUpon().appendPath("circles").appendPath("find").build();
        }

}
