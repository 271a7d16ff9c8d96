// Host editor stand-in.
package ly.img.android.pesdk.backend.model.state.manager;

public interface SettingsHolderInterface {
}
