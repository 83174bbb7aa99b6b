/*
 * Five log levels whose ordinals run from 0 (LevelDebug) to 4 (LevelNone), with no fields or
 * methods.
 */
package app.common.enums;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
