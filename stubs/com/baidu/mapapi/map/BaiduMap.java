// Stand-in for Baidu Map's BaiduMap: the state of one map view. It keeps the status (centre and zoom),
// the info window and the my-location settings; a status change (animateMapStatus, or a drag on the
// view) is told to the OnMapStatusChangeListener.
package com.baidu.mapapi.map;

public class BaiduMap {
    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mapView;
    private final UiSettings uiSettings;
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private OnMapStatusChangeListener statusListener;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
        this.uiSettings = new UiSettings(mapView);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
        mapView.invalidateMap();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update.status, REASON_DEVELOPER_ANIMATION, true);
    }

    void changeStatus(MapStatus status, int reason, boolean finish) {
        if (statusListener != null && reason != 0) {
            statusListener.onMapStatusChangeStart(mapStatus);
            statusListener.onMapStatusChangeStart(mapStatus, reason);
        }
        mapStatus = status;
        mapView.invalidateMap();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            if (finish) {
                statusListener.onMapStatusChangeFinish(status);
            }
        }
    }

    void finishChange() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        mapView.showInfoWindowView(window);
    }

    public void hideInfoWindow() {
        infoWindow = null;
        mapView.showInfoWindowView(null);
    }

    InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void clear() {
        hideInfoWindow();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only records the flag, and nothing in this stub draws the user's location, whereas the SDK
     * turns its my-location layer on or off.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
