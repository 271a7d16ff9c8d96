// Host editor stand-in.
package ly.img.android.pesdk.backend.decoder;

public record ImageSource(int getResourceId) {
    public static ImageSource create(int drawableRes) {
        return new ImageSource(drawableRes);
    }
}
