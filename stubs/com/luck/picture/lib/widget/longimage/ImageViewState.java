// Stand-in for PictureSelector's long-image ImageViewState: the scale (0 = fit the width) and the source
// point shown at the top left.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {
    final float scale;
    final PointF point;
    final int orientation;

    public ImageViewState(float scale, PointF point, int orientation) {
        this.scale = scale;
        this.point = point;
        this.orientation = orientation;
    }
}
