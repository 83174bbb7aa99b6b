/*
 * Shows a horizontally scrollable row of StageView cells, one for each StageBean, with a
 * StageSlider laid over the bottom that follows the scroll percentage. The slider is visible only
 * when the row is wider than this view. setData rebuilds the cells and tags each one with its
 * index. A tap, when editing is enabled, marks that stage and every earlier stage as complete on
 * the shared StageBean objects, redraws the existing cells and then calls onDataChanged.
 * currentStage reads the selection back from the same beans.
 */
package com.norvivex.slm.view.progress

import app.util.dp

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.norvivex.slm.bean.StageBean

class StageProgressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
  private val scrollView = StageScrollView(context, attrs, 0)

  private val stageContainer = LinearLayout(context)

  private var stageCount = 0
  var stages: List<StageBean> = emptyList()
    private set
  private var onDataChanged: () -> Unit = {}
  private var editable = true
  private var slider: StageSlider? = null

  init {
    scrollView.addView(
      stageContainer,
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT
    )
    addView(
      scrollView,
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT
    )

    // The slider starts invisible; onMeasure decides whether it shows.
    slider = StageSlider(context).apply { visibility = INVISIBLE }
    addView(
      slider,
      LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
      ).apply {
        // The slider fills this view, except for 5dp kept clear at the bottom.
        bottomMargin = 5.dp
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
      }
    )

    scrollView.setOnScrollProgressListener(object : StageScrollView.OnScrollProgressListener {
      override fun onProgressChanged(progress: Int) {
        slider?.setProgress(progress)
      }
    })
  }

  override fun onClick(v: View?) {
    if (!editable) return

    // setData stores each cell's index as its tag. A click whose tag is not an Int is ignored.
    val stageIndex = v?.tag as? Int
    if (stageIndex != null) {
      setCurrentStage(stageIndex)
    }
  }

  /**
   * Example with four stages and currentIndex 2: stages 0 to 2 become complete, and only stages 0
   * and 1 get a complete next stage, so currentStage is stage 2.
   */
  private fun setCurrentStage(currentIndex: Int) {
    stages.forEachIndexed { index, stage ->
      stage.isComplete = currentIndex >= index
      stage.nextStageComplete = currentIndex > index
      (stageContainer.getChildAt(index) as? StageView)?.apply {
        setIsCurrentComplete(stage.isComplete)
        setIsNextComplete(stage.nextStageComplete)
        invalidate()
      }
    }
    onDataChanged()
  }

  /**
   * Returns null when the list is empty or no stage is complete.
   */
  val currentStage: StageBean?
    get() = stages.findLast { it.isComplete && !it.nextStageComplete }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // The row's measured width comes from this same pass, so the slider shows only while the
    // stages overflow horizontally.
    slider?.visibility =
      if (measuredWidth < stageContainer.measuredWidth) VISIBLE else INVISIBLE
  }

  /**
   * Existing cells are removed first, so calling this again replaces the row instead of adding to
   * it. stages refers to the same list that was passed in, so later taps change those beans.
   */
  fun setData(data: List<StageBean>) {
    stageContainer.removeAllViews()
    stages = data
    stageCount = stages.size
    stages.forEachIndexed { index, stage ->
      stageContainer.addView(
        StageView(context).apply {
          setStepCount(stageCount)
          setIsCurrentComplete(stage.isComplete)
          setText(stage.name)
          setIsFirstStep(stage.isFirstStage)
          setIsLastStep(stage.isLastStage)
          setIsNextComplete(stage.nextStageComplete)
          tag = index
          setOnClickListener(this@StageProgressView)
        }
      )
    }
  }

  fun setEdit(edit: Boolean) {
    editable = edit
  }

  fun setOnDataChanged(changed: () -> Unit) {
    onDataChanged = changed
  }
}
