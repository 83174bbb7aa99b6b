/*
 * Lists the two calendar modes, MONTH and WEEK.
 */
package app.calendar

enum class CalendarMode {
    MONTH,
    WEEK
}
