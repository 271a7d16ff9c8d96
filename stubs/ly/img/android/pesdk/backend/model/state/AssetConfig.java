// Host editor stand-in.
package ly.img.android.pesdk.backend.model.state;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.text_design.layout.TextDesign;

public class AssetConfig {
    private final List<TextDesign> assets = new ArrayList<>();

    public void addAsset(TextDesign asset) {
        assets.add(asset);
    }

    public <T> T requireAssetById(Class<T> type, String id) {
        for (TextDesign asset : assets) {
            if (asset.getId().equals(id)) {
                return type.cast(asset);
            }
        }
        throw new IllegalStateException("No asset " + id);
    }
}
