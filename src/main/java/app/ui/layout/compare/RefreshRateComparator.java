package app.ui.layout.compare;

import android.view.Display;

import java.util.Comparator;

public final class RefreshRateComparator implements Comparator {

    public static final RefreshRateComparator INSTANCE = new RefreshRateComparator();

    @Override
    public final int compare(Object o, Object o2) {
        Display.Mode mode = (Display.Mode) o;
        Display.Mode mode2 = (Display.Mode) o2;
        // The difference is cast to int, so it truncates toward zero. Rates less than 1 Hz apart
        // compare equal: 60.0 vs 59.94 gives 0.
        return (int) (mode.getRefreshRate() - mode2.getRefreshRate());
    }

}
