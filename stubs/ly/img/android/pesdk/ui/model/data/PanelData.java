// Host editor stand-in.
package ly.img.android.pesdk.ui.model.data;

import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public record PanelData(String id, Class<? extends AbstractToolPanel> panel) {
}
