// Host editor stand-in.
package ly.img.android.pesdk.backend.model.config;

public record ColorAsset(int getColor) {
}
