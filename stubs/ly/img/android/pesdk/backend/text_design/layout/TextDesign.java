// Host editor stand-in.
package ly.img.android.pesdk.backend.text_design.layout;

public record TextDesign(String getId) {
}
