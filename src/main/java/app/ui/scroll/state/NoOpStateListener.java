/*
 * Supplies a ClockInRepository that can be passed wherever one is required when no reaction is
 * wanted. The class is neither final nor abstract, so a subclass can override just the callbacks
 * it needs and keep the empty bodies for the rest.
 */
package app.ui.scroll.state;

import app.ui.scroll.api.PagerPart;
import app.ui.scroll.api.ScrollerPart;
import app.ui.scroll.api.WorkbenchEvent;
import app.ui.scroll.constant.ApiKey;
import app.ui.scroll.listener.ClockInRepository;

import androidx.annotation.NonNull;

/** Listener whose callbacks all do nothing. */
public class NoOpStateListener implements ClockInRepository {
  @Override
  public void onEventAppended(@NonNull WorkbenchEvent f) {}

  @Override
  public void onEventTriggered(@NonNull WorkbenchEvent f) {}

  @Override
  public void onStateChanged(@NonNull WorkbenchEvent f, @NonNull ApiKey k, @NonNull ApiKey k2) {}

  @Override
  public void onScrollerStarted(ScrollerPart scroller, int targetIndex, int targetX) {}

  @Override
  public void onScrollerMoving(ScrollerPart scroller, boolean jump, float offset, int current, int targetX, int remaining) {}

  @Override
  public void onScrollerToggled(ScrollerPart dragSelector, boolean ms) {}

  @Override
  public void onPagerToggled(PagerPart pager, boolean b) {}

  @Override
  public void onScrollerReleased(ScrollerPart scroller, int targetIndex, int targetX) {}

  /**
   * Like the other scroller and pager callbacks, this one never reads its arguments, so a null
   * pager passes through without error.
   */
  @Override
  public void onPagerReleased(PagerPart pager, int targetIndex, int targetX) {}

  @Override
  public void onPagerStarted(PagerPart pager, int targetIndex, int targetX) {}
}
