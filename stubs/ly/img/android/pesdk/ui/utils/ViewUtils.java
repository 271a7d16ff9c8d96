// Host editor stand-in.
package ly.img.android.pesdk.ui.utils;

import android.graphics.Rect;
import android.view.View;

import ly.img.android.pesdk.backend.model.chunk.RectRecycler;

public class ViewUtils {
    public static Rect obtainScreenVisibleDisplayFrame(View view) {
        Rect frame = RectRecycler.obtain();
        view.getWindowVisibleDisplayFrame(frame);
        return frame;
    }

    public static float getOriginScreenViewY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1] - view.getTranslationY();
    }
}
