/*
 * Tests the text design panels end to end through the helpers of TextDesignExample. The field
 * initialisers open a fresh editor for every test instance, so each test starts on the quick
 * options panel with an empty layer list. layers() condenses the layer list into one string that
 * the assertions compare, and openInput and type drive the text input panel. The tests cover
 * adding, editing and removing layers through the input panel, the colour list and reverting it,
 * how the keyboard lifts a bottom action bar, the six quick options and their parcelling, and undo
 * and redo over every option step.
 */
package ly.img.android.pesdk.ui.text_design;

import static ly.img.android.pesdk.ui.text_design.TextDesignExample.click;
import static ly.img.android.pesdk.ui.text_design.TextDesignExample.openEditor;
import static ly.img.android.pesdk.ui.text_design.TextDesignExample.settle;
import static ly.img.android.pesdk.ui.text_design.TextDesignExample.type;
import static ly.img.android.pesdk.ui.text_design.TextDesignExample.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.TextDesignQuickOption;

@RunWith(RobolectricTestRunner.class)
public class TextDesignPanelsTest {
    /**
     * openEditor settles before it returns, so the options list is laid out and clickable as soon
     * as a test begins.
     */
    private final StateHandler stateHandler = openEditor();
    private final LayerListSettings layers = stateHandler.getSettingsModel(LayerListSettings.class);
    private final UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);

    private View item(int listId, int position) {
        // Uses the child index, which matches the adapter position only while the list is
        // unscrolled; an index past the last child gives null, which the options test relies on.
        return ((RecyclerView) view(listId)).getChildAt(position);
    }

    private void openInput() {
        // openSubMenu detaches the current panel without reverting it and pushes the input panel
        // on top.
        menu.openSubMenu("imgly_tool_text_design");
        settle();
    }

    /** Layers bottom to top; * marks inverted, [text colour] the selected one. */
    private String layers() {
        // Example: plain layer A below a selected, inverted white layer B gives "A [B FFFFFFFF]*";
        // an empty list gives "".
        StringBuilder state = new StringBuilder();
        for (AbsLayerSettings layer : layers.getLayers()) {
            TextDesignLayerSettings text = (TextDesignLayerSettings) layer;
            // Compared by identity, so the history copies of a layer only match when they are the
            // restored selection.
            state.append(layer != layers.getSelected() ? text.getText() : String.format("[%s %08X]", text.getText(), text.getColor()));
            state.append(text.isInverted() ? "* " : " ");
        }
        // trim drops the trailing space that follows the last layer.
        return state.toString().trim();
    }

    @Test
    public void doneAddsOrEditsSelectedLayerSkipsBlankTextRemovesClearedLayer() {
        openInput();
        // Blank text adds no layer, as the next assertion shows with "One" as the only layer.
        type(" ");
        openInput();
        type("One \uD83D\uDE00");
        // The typed text keeps only "One", and the new layer takes white, the first listed colour,
        // because no colour has been picked yet.
        assertEquals("[One FFFFFFFF]", layers());
        // Done closes the input panel, so its field no longer exists.
        assertNull(view(R.id.textInputField));
        openInput();
        // Reopening with a layer selected fills the field with that layer's text.
        assertEquals("One", ((EditText) view(R.id.textInputField)).getText().toString());
        // Position 2 is red, which the next layer string shows as FFFF0000.
        click(R.id.rv_text_colors, 2);
        type("Two");
        assertEquals("[Two FFFF0000]", layers());
        openInput();
        // The colour last used is marked again when the panel reopens.
        assertTrue(item(R.id.rv_text_colors, 2).isSelected());
        // Confirming empty text removes the layer being edited.
        type("");
        assertEquals("", layers());
    }

    @Test
    public void colourListShowsColoursAndRevertKeepsOnlyThePick() {
        openInput();
        type("A");
        openInput();
        // Position 1 is the black entry; both its swatch background and its label are checked.
        View black = item(R.id.rv_text_colors, 1);
        assertEquals(Color.BLACK, ((ColorDrawable) black.findViewById(R.id.colorView).getBackground()).getColor());
        assertEquals("Black", ((TextView) black.findViewById(R.id.label)).getText().toString());
        // Picking yellow moves the marked state off white at position 0.
        click(R.id.rv_text_colors, 3);
        assertTrue(item(R.id.rv_text_colors, 3).isSelected() && !item(R.id.rv_text_colors, 0).isSelected());
        ((EditText) view(R.id.textInputField)).setText("B");
        // Going back with revert restores the layer to "A" and saves no history step.
        menu.goBackwards(true);
        settle();
        assertEquals("A", layers());
        openInput();
        type("C");
        // The new layer C still comes out yellow, so the revert undid the text change but kept the
        // colour pick.
        assertEquals("A [C FFFFFF00]", layers());
    }

    @Test
    @Config(qualifiers = "w800dp-h320dp")
    public void keyboardMovesBottomBarAndColoursAboveItAndFitsLines() {
        View bar = view(R.id.imglyActionBar);
        ((FrameLayout.LayoutParams) bar.getLayoutParams()).gravity = Gravity.BOTTOM;
        openInput();
        // Before the keyboard appears, the content stays where it is.
        assertEquals(0, view(R.id.contentView).getTranslationY(), 0);
        EditText field = view(R.id.textInputField);
        int lines = field.getMaxLines();
        // Shrinking the display from 320 px (320dp at the default density) to 240 px leaves 80 px
        // for the keyboard, which is the shift asserted below.
        shadowOf(bar.getDisplay()).setHeight(240);
        // Fires the global layout callback by hand, as a real window resize would.
        bar.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(-80, bar.getTranslationY(), 0);
        // The colour list sits directly above the lifted bar, so it moves by the same 80 px plus
        // the bar's own height.
        assertEquals(-80 - bar.getHeight(), view(R.id.rv_text_colors).getTranslationY(), 0);
        assertTrue(field.getMaxLines() < lines);
    }

    @Test
    public void optionsListSixQuickOptionsAndParcelThem() {
        String[] labels = {"Invert", "To front", "Delete", "Undo", "Redo", "Add"};
        for (int i = 0; i < 6; i++) {
            assertEquals(labels[i], ((TextView) item(R.id.optionList, i).findViewById(R.id.label)).getText());
            assertNotNull(((ImageView) item(R.id.optionList, i).findViewById(R.id.image)).getDrawable());
        }
        // Only six children exist, so position 6 gives null.
        assertNull(item(R.id.optionList, 6));
        assertThrows(RuntimeException.class, () -> new TextDesignQuickOption(6));
        assertEquals(R.drawable.imgly_icon_to_front, new TextDesignQuickOption(4).icon.getResourceId());
        Parcel parcel = Parcel.obtain();
        new TextDesignQuickOption(2).writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first written value instead of at the end.
        parcel.setDataPosition(0);
        assertEquals(R.drawable.imgly_icon_delete, TextDesignQuickOption.CREATOR.createFromParcel(parcel).icon.getResourceId());
    }

    @Test
    public void optionsChangeTheSelectedLayerAddAndUndoRedoTheirSteps() {
        // One expected layer string per history step: step 0 is the empty start, steps 1 to 8
        // follow each saving action below.
        String[] steps = {"", "[A FFFFFFFF]", "A [B FFFFFFFF]", "A [B FFFFFFFF]*", "B* [A FFFFFFFF]", "B* [A2 FFFFFFFF]",
            "B* [A2 FFFFFFFF]*", "B* [A2 FFFFFFFF]", "B*"};
        click(R.id.optionList, 5);
        type("A");
        // Clears the selection without saving, so A shows unbracketed while the history still
        // stands at step 1.
        click(R.id.optionList, 5);
        assertEquals("A", layers());
        type("B");
        click(R.id.optionList, 0);
        // Selecting directly through the settings saves nothing, so undoing later restores step 3
        // with B still selected.
        layers.setSelected(layers.getLayers().get(0));
        click(R.id.optionList, 1);
        openInput();
        type("A2");
        // The first three clicks give steps 6, 7 and 8; after the delete nothing is selected, so
        // the last 0, 1 and 2 change nothing and save nothing.
        for (int option : new int[] {0, 0, 2, 0, 1, 2}) {
            click(R.id.optionList, option);
        }
        assertEquals(steps[8], layers());
        // Nine undos from step 8: the last one runs while already at step 0, checking that undo
        // stops at the first step.
        for (int step = 7; step >= -1; step--) {
            click(R.id.optionList, 3);
            assertEquals(steps[Math.max(step, 0)], layers());
        }
        // Eight redos climb back through every saved step in order up to step 8.
        for (int step = 1; step <= 8; step++) {
            click(R.id.optionList, 4);
            assertEquals(steps[step], layers());
        }
    }
}
