// Host editor stand-in.
package ly.img.android.pesdk.backend.text;

import android.text.InputFilter;
import android.text.TextPaint;

public class TextInBoundsDrawer {
    private final TextPaint paint = new TextPaint();

    public TextPaint getPaint() {
        return paint;
    }

    public float getUnsafeLineHeight() {
        return paint.getFontSpacing();
    }

    public static InputFilter getEditTextFilterEmoji() {
        return (source, start, end, dest, dstart, dend) -> {
            String kept = source.subSequence(start, end).toString().replaceAll("[\\x{1F000}-\\x{1FAFF}\\u2600-\\u27BF\\u200D\\uFE0F]", "");
            return kept.length() == end - start ? null : kept;
        };
    }
}
