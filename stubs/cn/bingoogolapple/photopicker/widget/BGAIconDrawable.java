// Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker), which no registry serves here: only the members this app calls.
package cn.bingoogolapple.photopicker.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * The two icons the photo grids draw in code: the "add" tile (grey square with a plus) and the
 * "delete" badge (dark circle with a white cross).
 */
class BGAIconDrawable extends Drawable {

    static final int ADD = 0;
    static final int DELETE = 1;

    private final int type;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    BGAIconDrawable(int type) {
        this.type = type;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float size = Math.min(b.width(), b.height());
        if (type == ADD) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF2F2F2);
            canvas.drawRect(b, paint);
            paint.setColor(0xFFBBBBBB);
            paint.setStrokeWidth(size / 24f);
            float arm = size / 6f;
            canvas.drawLine(cx - arm, cy, cx + arm, cy, paint);
            canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawCircle(cx, cy, size / 2f, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(size / 10f);
            float arm = size / 5f;
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, paint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
