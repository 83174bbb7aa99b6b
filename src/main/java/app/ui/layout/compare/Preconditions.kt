/*
 * Declares the class Preconditions, which has no members or behaviour.
 */
package app.ui.layout.compare

class Preconditions
