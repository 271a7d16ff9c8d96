/*
 * Shows a list of six quick options and applies the clicked one to the editor state. onAttached
 * fills the list with items 0 to 5 and routes each click to onOptionClicked. Options 3 and 4 step
 * the history back and forward, and 5 clears the selection and opens the text design tool. Options
 * 0, 1 and 2 invert, bring to front or remove the selected text design layer, then record one
 * history step.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.TextDesignQuickOption;
import ly.img.android.pesdk.ui.text_design.R;

/** Quick options for the selected text design layer. */
public class TextDesignOptionToolPanel extends AbstractToolPanel {
    public TextDesignOptionToolPanel(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.imgly_panel_tool_text_design_option;
    }

    @Override
    protected void onAttached(Context context, View panelView) {
        super.onAttached(context, panelView);
        DataSourceListAdapter adapter = new DataSourceListAdapter();
        // One item per option number from 0 to 5; the adapter copies the list, so later changes to
        // this list would not show.
        adapter.setData(IntStream.range(0, 6).mapToObj(TextDesignQuickOption::new).collect(Collectors.toList()));
        // Every item in the list is a TextDesignQuickOption, so the cast holds; only the item's
        // option number is passed on.
        adapter.setOnItemClickListener(item -> onOptionClicked(((TextDesignQuickOption) item).getOption()));
        ((RecyclerView) panelView.findViewById(R.id.optionList)).setAdapter(adapter);
    }

    private void onOptionClicked(int option) {
        LayerListSettings layerSettings = getStateHandler().getSettingsModel(LayerListSettings.class);
        HistoryState history = getStateHandler().getStateModel(HistoryState.class);
        // The history and navigation options come first and return early. They need no selected
        // layer and must not save a step, because a save right after an undo would drop the steps
        // that redo can still reach.
        switch (option) {
            case 3:
                history.undo();
                return;
            case 4:
                history.redo();
                return;
            case 5:
                // With no layer selected, the text input that opens next adds a new layer instead
                // of editing one, as the tests expect.
                layerSettings.setSelected(null);
                getStateHandler().getStateModel(UiStateMenu.class).openSubMenu(TextDesignToolPanel.TOOL_ID);
                return;
        }
        // Options 0 to 2 need a selected text design layer; without one, the click changes nothing
        // and records no history step.
        if (!(layerSettings.getSelected() instanceof TextDesignLayerSettings)) {
            return;
        }
        TextDesignLayerSettings layer = (TextDesignLayerSettings) layerSettings.getSelected();
        if (option == 0) {
            layer.setInverted(!layer.isInverted());
        } else if (option == 1) {
            // Moves the layer to the end of the list, which is the topmost place when the layers
            // are read bottom to top.
            layerSettings.bringLayerToFront(layer);
        } else {
            // Removing the layer also clears the selection, so any further 0, 1 or 2 is ignored
            // until another layer is selected.
            layerSettings.removeLayer(layer);
        }
        // One saved step per change lets a single undo revert exactly this option.
        history.save();
    }
}
