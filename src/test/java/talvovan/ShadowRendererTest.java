/*
 * Checks that setShadowColor keeps red's RGB and sets alpha 68 on the shadow paint, 20 on the
 * middle colour and 0 on the end colour.
 */
package talvovan;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {

    @Test
    public void shadowPaintTakesTheColourAtAlpha68() {
        ShadowRenderer renderer = new ShadowRenderer();
        renderer.setShadowColor(Color.RED);

        assertEquals(Color.argb(68, 255, 0, 0), renderer.shadowPaint.getColor());
        assertEquals(Color.argb(20, 255, 0, 0), renderer.shadowMiddleColor);
        assertEquals(Color.argb(0, 255, 0, 0), renderer.shadowEndColor);
    }
}
