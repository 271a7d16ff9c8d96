// Host editor stand-in.
package ly.img.android.pesdk.backend.model.state;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class HistoryState {
    private final LayerListSettings layerList;
    private final List<LayerListSettings> steps = new ArrayList<>();
    private int current = -1;

    public HistoryState(StateHandler stateHandler) {
        layerList = stateHandler.getSettingsModel(LayerListSettings.class);
        save();
    }

    public void save() {
        steps.subList(++current, steps.size()).clear();
        steps.add(copy(layerList, new LayerListSettings()));
    }

    public void undo() {
        if (current > 0) {
            copy(steps.get(--current), layerList);
        }
    }

    public void redo() {
        if (current < steps.size() - 1) {
            copy(steps.get(++current), layerList);
        }
    }

    private static LayerListSettings copy(LayerListSettings from, LayerListSettings to) {
        to.getLayers().clear();
        to.setSelected(null);
        for (AbsLayerSettings layer : from.getLayers()) {
            AbsLayerSettings copy = layer.copy();
            to.getLayers().add(copy);
            if (layer == from.getSelected()) {
                to.setSelected(copy);
            }
        }
        return to;
    }
}
