// Stand-in for Huawei ScanKit's RemoteView (the kit's camera scanner can't run here): a plain dark view
// with the scan box drawn on it. scanFrame(bitmap) decodes a camera frame with ScanUtil and, while the
// view is resumed, hands the codes found to the OnResultCallback. The flash light is the device torch;
// the light button is shown when the device has a flash.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * Unlike the kit's RemoteView, which opens the camera and scans its preview by itself, this view
 * never opens a camera: codes arrive only through scanFrame, and the lifecycle calls merely set
 * whether results are passed on.
 */
public class RemoteView extends FrameLayout {
    private final Rect boundingBox;
    private final HmsScanAnalyzerOptions options;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallback;
    private boolean resumed;
    private boolean lightOn;

    private RemoteView(Context context, Rect boundingBox, HmsScanAnalyzerOptions options) {
        super(context);
        this.boundingBox = boundingBox;
        this.options = options;
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int[] formats = {0};

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            formats = new int[moreFormats.length + 1];
            formats[0] = format;
            System.arraycopy(moreFormats, 0, formats, 1, moreFormats.length);
            return this;
        }

        public RemoteView build() {
            int[] more = new int[formats.length - 1];
            System.arraycopy(formats, 1, more, 0, more.length);
            return new RemoteView(context, boundingBox,
                    new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(formats[0], more).create());
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        if (lightVisibleCallback != null) {
            // The kit shows the light button when the scene is dark; here it shows whenever the
            // device has a camera flash, or the light is already on.
            lightVisibleCallback.onVisibleChanged(lightOn
                    || getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH));
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        if (lightOn) {
            switchLight();
        }
    }

    /** Decodes one camera frame; while resumed, the codes found go to the OnResultCallback. */
    public HmsScan[] scanFrame(Bitmap frame) {
        HmsScan[] found = ScanUtil.decodeWithBitmap(getContext(), frame, options);
        if (resumed && found.length > 0 && resultCallback != null) {
            resultCallback.onResult(found);
        }
        return found;
    }

    public boolean switchLight() {
        try {
            CameraManager cameras = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
            for (String id : cameras.getCameraIdList()) {
                Boolean flash = cameras.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    cameras.setTorchMode(id, !lightOn);
                    break;
                }
            }
        } catch (Exception noTorch) {
            // the light state below still follows the button
        }
        lightOn = !lightOn;
        return lightOn;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (boundingBox != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
            canvas.drawRect(boundingBox, paint);
        }
    }
}
