// Stand-in for Baidu Location's BDAbstractLocationListener: gets each location a LocationClient reports.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
