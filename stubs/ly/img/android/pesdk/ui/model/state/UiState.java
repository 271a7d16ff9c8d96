// Host editor stand-in.
package ly.img.android.pesdk.ui.model.state;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;

public class UiState {
    private static final Map<String, PanelData> PANELS = new HashMap<>();
    private static final Map<String, TitleData> TITLES = new HashMap<>();

    public static void addPanel(PanelData panel) {
        PANELS.put(panel.id(), panel);
    }

    public static void addTitle(TitleData title) {
        TITLES.put(title.id(), title);
    }

    static PanelData getPanel(String id) {
        return PANELS.get(id);
    }

    static TitleData getTitle(String id) {
        return TITLES.get(id);
    }
}
