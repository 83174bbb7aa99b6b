/*
 * Callback that stores each received time value as the DialogChoiceTimeView's end time.
 */
package ui.datetime

import com.norvivex.slm.view.datetime.DialogChoiceTimeView

class EndTimeChangeListener(
    private val view: DialogChoiceTimeView
) : Function1<Long, Unit> {

    override fun invoke(it: Long) {
        view.endTime = it
    }
}
