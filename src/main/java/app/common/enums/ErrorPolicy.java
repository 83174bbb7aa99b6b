/*
 * Names two error-handling options, discard or recover; the enum carries no data or behavior.
 */
package app.common.enums;

public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover
}
