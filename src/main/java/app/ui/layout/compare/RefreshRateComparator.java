package app.ui.layout.compare;

import android.view.Display;

import java.util.Comparator;

public final class RefreshRateComparator implements Comparator {

    public static final RefreshRateComparator INSTANCE = new RefreshRateComparator();

    @Override
    public final int compare(Object o, Object o2) {
        Display.Mode mode = (Display.Mode) o;
        Display.Mode mode2 = (Display.Mode) o2;
        // The rates are compared as floats, so fractional differences count. Rates less than 1 Hz
        // apart are still ordered: 60.0 vs 59.94 gives a positive result.
        return Float.compare(mode.getRefreshRate(), mode2.getRefreshRate());
    }

}
