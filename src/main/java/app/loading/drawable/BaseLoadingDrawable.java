/*
 * Gives loading drawables a shared paint: filled, anti-aliased and grey. Alpha and colour-filter
 * changes go straight to that paint, and the drawable always reports itself as translucent so it
 * is blended over whatever lies beneath.
 */
package app.loading.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BaseLoadingDrawable extends Drawable {

    public Paint paint;

    public BaseLoadingDrawable() {
        this.paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
