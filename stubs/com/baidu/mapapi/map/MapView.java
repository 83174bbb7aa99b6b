// Stand-in for Baidu Map's MapView (the SDK's native map can't load here): a plain map view in Web
// Mercator projection around its BaiduMap's status. It draws a tile grid (and a scale bar), shows the
// info window's view above its point, has zoom buttons, and a drag moves the centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private static final double TILE = 256;
    private final BaiduMap map;
    private final View surface;
    private final ZoomControls zoomControls;
    private boolean showScale = true;
    private View infoView;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        surface = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawMap(canvas, paint);
            }
        };
        addView(surface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(v -> zoomBy(1));
        zoomControls.setOnZoomOutClickListener(v -> zoomBy(-1));
        addView(zoomControls, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showScaleControl(boolean show) {
        showScale = show;
        surface.invalidate();
    }

    /**
     * Only repaints the surface in this stub, whereas the SDK's MapView resumes the map rendering
     * that onPause stopped.
     */
    public void onResume() {
        surface.invalidate();
    }

    /**
     * Does nothing in this stub, whereas the SDK's MapView pauses its map rendering here.
     */
    public void onPause() {
    }

    /**
     * Only hides the info window in this stub, whereas the SDK's MapView releases the map and its
     * resources.
     */
    public void onDestroy() {
        map.clear();
    }

    void invalidateMap() {
        surface.invalidate();
        requestLayout();
    }

    void showInfoWindowView(InfoWindow window) {
        if (infoView != null) {
            removeView(infoView);
            infoView = null;
        }
        if (window != null && window.view != null) {
            infoView = window.view;
            if (infoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) infoView.getParent()).removeView(infoView);
            }
            addView(infoView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void zoomBy(int step) {
        MapStatus status = map.getMapStatus();
        float zoom = Math.max(3f, Math.min(21f, status.zoom + step));
        map.changeStatus(new MapStatus.Builder(status).zoom(zoom).build(), BaiduMap.REASON_GESTURE, true);
    }

    private static double worldSize(float zoom) {
        return TILE * Math.pow(2, zoom);
    }

    private static double worldX(LatLng point, double world) {
        return (point.longitude + 180) / 360 * world;
    }

    private static double worldY(LatLng point, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, point.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    private static LatLng fromWorld(double x, double y, double world) {
        double longitude = x / world * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / world;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.getInfoWindow();
        if (infoView != null && window != null && window.position != null) {
            MapStatus status = map.getMapStatus();
            double world = worldSize(status.zoom);
            int x = (int) (worldX(window.position, world) - worldX(status.target, world) + getWidth() / 2.0);
            int y = (int) (worldY(window.position, world) - worldY(status.target, world) + getHeight() / 2.0);
            int w = infoView.getMeasuredWidth();
            int h = infoView.getMeasuredHeight();
            infoView.layout(x - w / 2, y - h - window.yOffset, x - w / 2 + w, y - window.yOffset);
        }
    }

    private void drawMap(Canvas canvas, Paint paint) {
        canvas.drawColor(Color.rgb(0xF5, 0xF1, 0xE8));
        MapStatus status = map.getMapStatus();
        double world = worldSize(status.zoom);
        double originX = worldX(status.target, world) - getWidth() / 2.0;
        double originY = worldY(status.target, world) - getHeight() / 2.0;
        paint.setColor(Color.rgb(0xDD, 0xD8, 0xCC));
        paint.setStrokeWidth(1);
        for (double x = -(originX % TILE); x < getWidth(); x += TILE) {
            canvas.drawLine((float) x, 0, (float) x, getHeight(), paint);
        }
        for (double y = -(originY % TILE); y < getHeight(); y += TILE) {
            canvas.drawLine(0, (float) y, getWidth(), (float) y, paint);
        }
        if (showScale) {
            double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(status.target.latitude)) / Math.pow(2, status.zoom);
            float barPixels = 100 * getResources().getDisplayMetrics().density;
            paint.setColor(Color.DKGRAY);
            paint.setStrokeWidth(3);
            float y = getHeight() - 24 * getResources().getDisplayMetrics().density;
            canvas.drawLine(16, y, 16 + barPixels, y, paint);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(Math.round(metresPerPixel * barPixels) + " m", 16, y - 6, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                MapStatus status = map.getMapStatus();
                double world = worldSize(status.zoom);
                LatLng target = fromWorld(worldX(status.target, world) - (event.getX() - lastX),
                        worldY(status.target, world) - (event.getY() - lastY), world);
                map.changeStatus(new MapStatus.Builder(status).target(target).build(),
                        dragging ? 0 : BaiduMap.REASON_GESTURE, false);
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.finishChange();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
