/*
 * Drives the text design panels inside a Robolectric activity and prints what they produce.
 * openEditor builds a window that holds a panels container and an action bar. It then wires a
 * StateHandler and the menu to them and opens the quick options panel. It keeps the activity
 * statically, and view, click and type all search that activity, so openEditor must run first.
 * Each helper that acts on the UI ends with settle, which lets panel swaps and delayed removals
 * finish before the next lookup. The run test can add a layer from the "text" system property,
 * then prints the title and the layers and saves a screenshot PNG.
 */
package ly.img.android.pesdk.ui.text_design;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/** The host's part: the editor window, an action bar over the module's panels. */
@RunWith(RobolectricTestRunner.class)
public class TextDesignExample {
    private static Activity activity;

    public static StateHandler openEditor() {
        // setup() takes the activity through create, start and resume, so it is showing before any
        // views are added.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PESDK.init(activity);
        FrameLayout window = new FrameLayout(activity);
        FrameLayout panels = new FrameLayout(activity);
        TextView actionBar = new TextView(activity);
        actionBar.setId(R.id.imglyActionBar);
        actionBar.setBackgroundColor(Color.DKGRAY);
        actionBar.setTextColor(Color.WHITE);
        window.addView(panels, MATCH_PARENT, MATCH_PARENT);
        // Added after the panels container, so the FrameLayout draws the action bar over whichever
        // panel is shown, along the top edge at its text height.
        window.addView(actionBar, MATCH_PARENT, WRAP_CONTENT);
        activity.setContentView(window);

        // The handler registers itself under the activity, so list view holders, which only
        // receive a view, can find it through that view's context.
        StateHandler stateHandler = new StateHandler(activity);
        new INIT(stateHandler);
        // Registers the layout asset under the id the text tools ask for; looking up an id that
        // was never added throws IllegalStateException.
        stateHandler.getStateModel(AssetConfig.class).addAsset(new TextDesign("imgly_text_design_default"));
        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        // Must precede openSubMenu, which inflates the panel into this container and writes the
        // panel's title into the action bar.
        menu.setContainer(panels, actionBar);
        // The menu looks up both the panel class and the title by this id, so both must already be
        // registered under it.
        menu.openSubMenu("imgly_tool_text_design_options");
        // Lets the show animation and posted work run, so the options list is laid out before
        // callers look up its items.
        settle();
        return stateHandler;
    }

    public static void settle() {
        // Advances the simulated clock by one second and runs the main-looper tasks that fall due.
        // That covers a panel's removal, which is posted after the default 300 ms exit animator,
        // as well as RecyclerView layout passes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    public static <T extends View> T view(int id) {
        // Searches the activity from the latest openEditor call; gives null when no view has the
        // id, such as the input field after its panel has closed.
        return activity.findViewById(id);
    }

    public static void click(int listId, int position) {
        ((RecyclerView) view(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    public static void type(String text) {
        EditText field = view(R.id.textInputField);
        field.setText(text);
        // Fires the Done action as the keyboard would; the field must exist, so the text input
        // panel has to be open.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    @Test
    public void run() throws Exception {
        StateHandler stateHandler = openEditor();
        if (System.getProperty("text") != null) {
            // Quick option 5 clears the selection and opens the text tool, so the typed text goes
            // into a new layer.
            click(R.id.optionList, 5);
            type(System.getProperty("text"));
        }
        System.out.println("Title: " + ((TextView) view(R.id.imglyActionBar)).getText());
        for (AbsLayerSettings layer : stateHandler.getSettingsModel(LayerListSettings.class).getLayers()) {
            // Every layer is cast, so any other layer type in the list would throw
            // ClassCastException.
            TextDesignLayerSettings text = (TextDesignLayerSettings) layer;
            // %08X prints the colour as eight hex ARGB digits; opaque white, for example, prints
            // as FFFFFFFF.
            System.out.printf("Layer: %s, colour #%08X%n", text.getText(), text.getColor());
        }
        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a width or height of zero would make createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or the stream constructor throws
        // FileNotFoundException; try-with-resources closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/text-design.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
