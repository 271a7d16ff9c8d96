// Host editor stand-in.
package ly.img.android.pesdk.ui.model.data;

public record TitleData(String id, int titleRes) {
}
