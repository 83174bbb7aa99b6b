// Stand-in for Baidu Map's UiSettings: whether the map shows its compass.
package com.baidu.mapapi.map;

public final class UiSettings {
    private final MapView mapView;
    private boolean compassEnabled = true;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        mapView.invalidateMap();
    }
}
