// Host editor stand-in.
package ly.img.android;

import android.content.Context;

public class PESDK {
    private static Context context;

    public static void init(Context context) {
        PESDK.context = context.getApplicationContext();
    }

    public static <T> T getAppSystemService(String name) {
        return (T) context.getSystemService(name);
    }
}
