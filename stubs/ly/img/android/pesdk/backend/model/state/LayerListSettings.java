// Host editor stand-in.
package ly.img.android.pesdk.backend.model.state;

import java.util.ArrayList;
import java.util.List;

public class LayerListSettings {
    private final List<AbsLayerSettings> layers = new ArrayList<>();
    private AbsLayerSettings selected;

    public List<AbsLayerSettings> getLayers() {
        return layers;
    }

    public AbsLayerSettings getSelected() {
        return selected;
    }

    public void setSelected(AbsLayerSettings layer) {
        selected = layer;
    }

    public void addAndSelectLayer(AbsLayerSettings layer) {
        layers.add(layer);
        selected = layer;
    }

    public void removeLayer(AbsLayerSettings layer) {
        layers.remove(layer);
        if (selected == layer) {
            selected = null;
        }
    }

    public void bringLayerToFront(AbsLayerSettings layer) {
        if (layers.remove(layer)) {
            layers.add(layer);
        }
    }
}
