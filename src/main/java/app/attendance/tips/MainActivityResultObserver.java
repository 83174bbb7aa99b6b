package app.attendance.tips;

import androidx.lifecycle.Observer;

import com.norvivex.slm.ui.main.MainActivity;

import app.flow.ext.IgnoreErrorFunction2;
import app.flow.ext.LocationPermissionKt;
import kotlin.Result;

/**
 * @Description：定位获取通知监听
 */
public final class MainActivityResultObserver implements Observer {

    public final MainActivity activity;

    public MainActivityResultObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Reacts to location results; the activity is the context for the permission request.
     */
    @Override
    public void onChanged( Object o) {
        Result result=( Result) o;

        // only a successful result continues. Java cannot call Result.isSuccess (its JVM name is
        // mangled); Result.toString() is documented to give "Failure(...)" for a failure.
        if (!result.toString().startsWith("Failure(")) {
            // The callback receives both the result and the activity, so it can act on the result
            // once permission is handled.
            LocationPermissionKt.withLocationPermissionActivity(activity, null, IgnoreErrorFunction2.INSTANCE, new AttendanceLocationCallback(result, activity));
        }
    }
}
