/*
 * Holds the paints and colors for drawing a shadow. setShadowColor derives three shades of one
 * color, fading from partly opaque to transparent, and gives the strongest shade to shadowPaint.
 */
package talvovan;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {

    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = new float[] {0, .5f, 1f};
    public static final int[] ambientColors = new int[4];
    public static final float[] ambientStops = new float[] {0, 0, .5f, 1f};
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;

    public final Path shadowPath = new Path();

    public Paint clearPaint;
    public final Paint shadowPaint = new Paint();
    public final Paint fillPaint;
    public final Paint fillPaintCopy;

    public ShadowRenderer() {
        clearPaint = new Paint();
        setShadowColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);

        // A dithered solid fill; fillPaintCopy starts with the same settings.
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaintCopy = new Paint(fillPaint);
    }

    public void setShadowColor(int color) {
        // Alphas of 68, 20 and 0 out of 255 set the fade; for example, black gives 0x44000000,
        // 0x14000000 and fully transparent.
        shadowStartColor = ColorUtils.setAlphaComponent(color, 68);
        shadowMiddleColor = ColorUtils.setAlphaComponent(color, 20);
        shadowEndColor = ColorUtils.setAlphaComponent(color, 0);
        shadowPaint.setColor(shadowStartColor);
    }

}
