// Host editor stand-in.
package ly.img.android.pesdk.utils;

import android.graphics.Rect;

public class VectorUtils {
    public static void cutVerticalIntersection(Rect rect, float top, float bottom) {
        if (bottom <= rect.top || top >= rect.bottom) {
            return;
        }
        if (top + bottom < rect.top + rect.bottom) {
            rect.top = Math.round(bottom);
        } else {
            rect.bottom = Math.round(top);
        }
    }
}
