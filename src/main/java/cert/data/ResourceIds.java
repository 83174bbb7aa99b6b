/*
 * Holds one resource id constant, assigned in a static initializer.
 */
package cert.data;

public final class ResourceIds {
    public static final int common_google_play_services_unknown_issue;

    private ResourceIds() {
    }

    static {
        common_google_play_services_unknown_issue = 2131820997;
    }
}
