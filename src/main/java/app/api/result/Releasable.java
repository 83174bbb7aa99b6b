/*
 * Interface for objects that hold resources freed by release.
 */
package app.api.result;

public interface Releasable {
    void release();
}
