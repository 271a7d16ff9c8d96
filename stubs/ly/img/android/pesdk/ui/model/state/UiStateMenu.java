// Host editor stand-in.
package ly.img.android.pesdk.ui.model.state;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayDeque;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public class UiStateMenu {
    private final StateHandler stateHandler;
    private final HistoryState history;
    private final ArrayDeque<String> openIds = new ArrayDeque<>();
    private AbstractToolPanel openPanel;
    private ViewGroup panels;
    private TextView title;

    public UiStateMenu(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        history = stateHandler.getStateModel(HistoryState.class);
    }

    public void setContainer(ViewGroup panels, TextView title) {
        this.panels = panels;
        this.title = title;
    }

    public void openSubMenu(String id) {
        if (openPanel != null) {
            openPanel.detach(false);
        }
        openIds.push(id);
        attach(id);
    }

    public void goBackwards(boolean revertChanges) {
        openPanel.detach(revertChanges);
        openPanel = null;
        if (!revertChanges) {
            history.save();
        }
        openIds.pop();
        if (!openIds.isEmpty()) {
            attach(openIds.peek());
        }
    }

    private void attach(String id) {
        openPanel = stateHandler.createLayerSettingsModel(UiState.getPanel(id).panel(), stateHandler);
        openPanel.attach(panels);
        title.setText(UiState.getTitle(id).titleRes());
    }
}
