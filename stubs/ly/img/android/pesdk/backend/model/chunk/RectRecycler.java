// Host editor stand-in.
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;

import java.util.ArrayDeque;

public class RectRecycler {
    private static final ArrayDeque<Rect> POOL = new ArrayDeque<>();

    public static Rect obtain() {
        Rect rect = POOL.poll();
        return rect != null ? rect : new Rect();
    }

    public static void recycle(Rect rect) {
        if (POOL.size() < 8) {
            POOL.push(rect);
        }
    }
}
