/*
 * Declares an open, empty subclass of ViewReleaser with no members.
 */
package app.base

import app.location.binding.ViewReleaser

open class AppBaseConfig : ViewReleaser() {
}
