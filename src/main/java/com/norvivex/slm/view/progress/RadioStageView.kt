/*
 * Turns a list of OptionItem into a single-choice row of stages shown by the layout's spv stage
 * view, under a title that can carry a required star. Setting options marks every stage up to the
 * last selected option as complete. Reading options turns the stages back into OptionItems, where
 * only the stage that is complete with an incomplete next stage counts as selected. When spv
 * reports a change, onDataChangedListener gets the options as they are read at that moment.
 */
package com.norvivex.slm.view.progress

import app.res.ids.CollectionUtils.setDrawables

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.norvivex.slm.R
import com.norvivex.slm.bean.OptionItem
import com.norvivex.slm.bean.StageBean
import com.norvivex.slm.databinding.ViewRadioStageBinding

class RadioStageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private val binding: ViewRadioStageBinding
  var title: String? = ""
    set(value) {
      field = value
      binding.tvTitle.text = value
    }

  var required: Boolean = false
    set(value) {
      field = value
      // A true value puts the red star drawable in the title's first slot; false passes 0 there,
      // the same as the other three slots.
      binding.tvTitle.setDrawables(if (value) R.drawable.img_red_star else 0, 0, 0, 0)
    }

  var editable: Boolean = true
    set(value) {
      field = value
      binding.spv.setEdit(value)
    }

  /**
   * Round trip: with three options and the second selected, the setter marks stages 0 and 1
   * complete and marks only stage 0 with a complete next stage, so the getter reports only index 1
   * as selected.
   */
  var options: List<OptionItem>
    get() = binding.spv.stages.map {
      // The cast throws ClassCastException for any stage whose data is not an OptionItem, so the
      // stages must come from this setter.
      val option = it.data as OptionItem
      OptionItem(
        option.color,
        it.name,
        option.value,
        it.isComplete && !it.nextStageComplete
      )
    }
    set(value) {
      // If more than one option is selected, only the last one counts. If none is selected, the
      // index is -1 and no stage is complete.
      val selectedOptionIndex = value.indexOfLast { it.selected }
      val stages = value.mapIndexed { index, option ->
        StageBean().apply {
          data = option
          name = option.name
          isFirstStage = index == 0
          isLastStage = index == value.size - 1
          isComplete = index <= selectedOptionIndex
          nextStageComplete = selectedOptionIndex > index
        }
      }
      binding.spv.setData(stages)
    }

  val selectedOptions get() = options.filter { it.selected }

  var onDataChangedListener: (List<OptionItem>) -> Unit = {}
    private set

  var otherValue: String? = null

  fun setOnDataChangedListener(listener: (List<OptionItem>) -> Unit) {
    onDataChangedListener = listener
  }

  /** The view's binding, as its form binder reads it. */
  val vb: ViewRadioStageBinding
    get() = binding

  // Its own JVM name: the vb property's getter already takes getVb.
  @JvmName("viewBinding")
  fun getVb(): ViewRadioStageBinding = binding

  init {
    // The layout is inflated unattached and then added by hand, so this FrameLayout is its parent.
    val view = LayoutInflater.from(context).inflate(R.layout.view_radio_stage, this, false)
    addView(view)
    binding = ViewRadioStageBinding.bind(view)
    // options is read inside the callback, after spv has updated its StageBeans, so the listener
    // sees the new selection.
    binding.spv.setOnDataChanged {
      onDataChangedListener(options)
    }
  }
}
