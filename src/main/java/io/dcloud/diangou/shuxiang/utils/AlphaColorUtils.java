package io.dcloud.diangou.shuxiang.utils;

import android.graphics.Color;

/**
 * Fades a colour by changing only its alpha channel.
 */
public class AlphaColorUtils {

    private AlphaColorUtils() {
    }

    /**
     * Returns the colour with its alpha multiplied by fraction (0 = fully transparent, 1 = the
     * colour's own alpha). Fractions outside 0..1 are clamped. E.g. opaque white at 0.5 gives
     * 0x80FFFFFF, used to fade the goods-details header in while scrolling.
     */
    public static int applyAlpha(int color, float fraction) {
        float f = Math.max(0F, Math.min(1F, fraction));
        int alpha = Math.round(Color.alpha(color) * f);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
