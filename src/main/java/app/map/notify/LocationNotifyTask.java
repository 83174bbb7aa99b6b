/*
 * Delivers one location fix to every model registered in the owner's cache and decides for each
 * entry whether to report it. Entries flagged once are always reported and then queued for
 * removal. Other entries are reported only if the fix passes the distance check, which is skipped
 * when no previous position is stored, and their scan span has elapsed since their last report.
 * Each entry's stored position is overwritten with the new fix whether or not it is reported, and
 * the queued keys are removed from the owner after all entries are visited.
 */
package app.map.notify;

import app.location.helper.LocationHelper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.mitara.bdmap.model.BDLocationModel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LocationNotifyTask implements Runnable {
    public final LocationCache owner;
    public final BDLocation bdLocation;

    public LocationNotifyTask(LocationCache owner, BDLocation bDLocation) {
        this.owner = owner;

        this.bdLocation = bDLocation;
    }

    @Override
    public void run() {
        LocationCache owner = this.owner;
        BDLocation bdLocation = this.bdLocation;

        Iterator<Map.Entry<String, BDLocationModel>> iterator = owner.getModels().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, BDLocationModel> entry = iterator.next();
            boolean logOutMaxOk = true;
            // A stored coordinate of exactly 0.0 counts as no previous fix, so the distance check
            // is skipped if either the old longitude or the old latitude is zero, and it is never
            // applied to once entries.
            if ((entry.getValue().getOldLongitude() != 0.0) && (entry.getValue().getOldLatitude() != 0.0) && !entry.getValue().isOnce()) {
                logOutMaxOk = false;
            }
            if (!logOutMaxOk) {
                // a fix more than 100 away from the previous one is not reported
                Double distance = LocationHelper.INSTANCE.distance(new LatLng(entry.getValue().getOldLatitude(), entry.getValue().getOldLongitude()), new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                // A null distance from the helper counts as within range, so the fix is reported
                // rather than dropped.
                if (distance != null) {
                    double doubleValue = distance.doubleValue();
                    // The double is turned into its decimal string before the comparison; e.g.
                    // 100.0 gives "100.0", which compares equal to 100, so a distance of exactly
                    // 100 is still reported, while 100.01 is not.
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(doubleValue));
                    BigDecimal valueOf = BigDecimal.valueOf(100L);
                    logOutMaxOk = bigDecimal.compareTo(valueOf) <= 0;
                } else {
                    logOutMaxOk = true;
                }
            }
            // The previous position is updated even when the fix was rejected, so the next fix is
            // measured against this one rather than against the last reported one.
            entry.getValue().setOldLongitude(bdLocation.getLongitude());
            entry.getValue().setOldLatitude(bdLocation.getLatitude());
            if (logOutMaxOk) {
                if (entry.getValue().isOnce()) {
                    owner.getLocations().add(entry.getKey());
                }
                if (entry.getValue().isOnce()) {
                    entry.getValue().getObserver().onReceiveLocation(bdLocation);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    // This throttles entries that are not once: with lastObserversTime 1000,
                    // scanSpan 2000 and now 3500, 2500 >= 2000, so the observer is called and the
                    // time becomes 3500; at now 2500 the fix is skipped without notice.
                    if (currentTimeMillis - entry.getValue().getLastObserversTime() >= entry.getValue().getScanSpan()) {
                        entry.getValue().getObserver().onReceiveLocation(bdLocation);
                        entry.getValue().setLastObserversTime(currentTimeMillis);
                    }
                }
            }
        }

        // Finished once entries are passed to owner.remove only after the loop over the models has
        // ended.
        Iterator iterator2 = owner.getLocations().iterator();
        while (iterator2.hasNext()) {
            owner.remove((String) iterator2.next());
        }
    }
}
