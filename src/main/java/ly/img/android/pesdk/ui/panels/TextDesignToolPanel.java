/*
 * Edits the text and color of a text-design layer, moving its views above the soft keyboard while
 * it is open. onAttached fills the input field and the selected color from the selected
 * TextDesignLayerSettings, or from the latest used color, and then registers onGlobalLayout.
 * onGlobalLayout re-fits the views on every layout pass. The show animator opens the keyboard when
 * it finishes, and an editor action steps the menu back. onBeforeDetach hides the keyboard, stores
 * selectedColor and passes the trimmed text to onTextChanged, which creates, updates or removes
 * the layer.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text.TextInBoundsDrawer;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.text_design.R;
import ly.img.android.pesdk.ui.utils.ViewUtils;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;
import ly.img.android.pesdk.utils.VectorUtils;

public class TextDesignToolPanel extends AbstractToolPanel implements ViewTreeObserver.OnGlobalLayoutListener, TextView.OnEditorActionListener {

  public static final String TOOL_ID = "imgly_tool_text_design";
  private static final int LAYOUT = R.layout.imgly_panel_tool_text_design;
  private UiConfigTextDesign uiConfig;
  private LayerListSettings layerSettings;
  /**
   * Set only in onAttached when the selected layer is a TextDesignLayerSettings; while null,
   * onTextChanged builds a new layer instead of editing one.
   */
  private TextDesignLayerSettings currentDesignSettings;
  private EditText editText;
  /**
   * Used only for its line height; onAttached gives its paint the input field's typeface and text
   * size so that line height matches the field.
   */
  private TextInBoundsDrawer textMeasure;
  private View panelView;
  /**
   * Looked up from the root view rather than the panel, so it can be null; onGlobalLayout then
   * returns early and checkKeyboardHeight skips its reset.
   */
  private View actionBar = null;
  private View contentView = null;
  private View blurView;

  private RecyclerView colorList;
  private DataSourceListAdapter colorAdapter;
  /**
   * Changed by color list clicks and applied to the layer only when the panel detaches.
   */
  private int selectedColor = 0;


  /**
   * Public constructor of this panel.
   *
   * @param stateHandler the current {@link StateHandler}
   */
  @Keep
  public TextDesignToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    uiConfig = stateHandler.getStateModel(UiConfigTextDesign.class);
    layerSettings = stateHandler.getSettingsModel(LayerListSettings.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Override
  protected void onAttached(Context context, @NonNull View panelView) {
    super.onAttached(context, panelView);
    this.panelView = panelView;
    actionBar = panelView.getRootView().findViewById(R.id.imglyActionBar);
    editText = panelView.findViewById(R.id.textInputField);
    blurView = panelView.findViewById(R.id.rootView);
    colorList = panelView.findViewById(R.id.rv_text_colors);
    contentView = panelView.findViewById(R.id.contentView);

    // Starts at five lines; onGlobalLayout later replaces the min and max line counts with the
    // number that fits.
    editText.setSingleLine(false);
    editText.setLines(5);
    // This single-entry array replaces any filters the field already had.
    InputFilter[] filterArray = new InputFilter[1];
    filterArray[0] = TextInBoundsDrawer.getEditTextFilterEmoji();
    editText.setFilters(filterArray);
    editText.setOnEditorActionListener(this);
    AbsLayerSettings currentSettings = this.layerSettings.getSelected();
    // Also false when nothing is selected, because instanceof is false for null; the color then
    // falls back to the latest used one.
    if (currentSettings instanceof TextDesignLayerSettings) {
      currentDesignSettings = (TextDesignLayerSettings) currentSettings;
      editText.setText(currentDesignSettings.getText());
      selectedColor = currentDesignSettings.getColor();
    } else {
      UiStateTextDesign uiStateTextDesign = getStateHandler().getStateModel(UiStateTextDesign.class);
      selectedColor = uiStateTextDesign.getLatestUsedTextColor();
    }
    // Puts the cursor after any prefilled text.
    editText.setSelection(editText.getText().length());

    // Registers the layout listener that adapts the layout to the keyboard
    checkKeyboardHeight(true);

    textMeasure = new TextInBoundsDrawer();

    TextPaint textPaint = textMeasure.getPaint();
    textPaint.setTypeface(editText.getTypeface());
    textPaint.setTextSize(editText.getTextSize());

    colorAdapter = new DataSourceListAdapter();
    colorAdapter.setData(uiConfig.getTextColorList());

    // Selects and scrolls to the first item whose color equals selectedColor; if none matches,
    // nothing is selected and the list keeps its position.
    for (ColorItem colorItem : uiConfig.getTextColorList()) {
      ColorAsset colorAsset = colorItem.getData();
      if (colorAsset.getColor() == selectedColor) {
        colorAdapter.setSelection(colorItem);
        colorList.scrollToPosition(colorAdapter.getPosition(colorItem));
        break;
      }
    }

    colorList.setAdapter(colorAdapter);
    // A click only records the color; the layer is not touched until onBeforeDetach.
    colorAdapter.setOnItemClickListener(item -> {
      ColorItem entity = (ColorItem) item;
      selectedColor = entity.getData().getColor();
    });

  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View panelView) {
    // Fades blurView in and slides it up from one view height below its place to zero.
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(blurView, "alpha", 0, 1),
        ObjectAnimator.ofFloat(blurView, "translationY", blurView.getHeight(), 0)
    );
    animatorSet.addListener(new SetHardwareAnimatedViews(blurView));
    animatorSet.setDuration(300);

    animatorSet.addListener(new Animator.AnimatorListener() {
      // Android calls onAnimationEnd after onAnimationCancel as well, so this flag lets a canceled
      // show hide the keyboard instead of opening it.
      boolean isCanceled = false;

      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationCancel(Animator animation) {
        isCanceled = true;
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }


      @Override
      public void onAnimationEnd(Animator animation) {
        switchKeyboardVisibility(!isCanceled);
      }
    });
    return animatorSet;
  }


  @NonNull
  @Override
  protected Animator createExitAnimator(@NonNull View panelView) {
    // Unlike the show animator, this animates the whole panel view, fading it out and sliding it
    // down by its height.
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1, 0),
        ObjectAnimator.ofFloat(panelView, "translationY", 0, panelView.getHeight())
    );
    animatorSet.addListener(new SetHardwareAnimatedViews(panelView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    // Any editor action steps the menu back and is consumed by returning true; the text is then
    // committed by onBeforeDetach.
    UiStateMenu uiStateMenu = getStateHandler().getStateModel(UiStateMenu.class);
    uiStateMenu.goBackwards(false);

    return true;
  }

  public void checkKeyboardHeight(boolean register) {
    if (panelView == null) {
      return;
    }
    // Removing first keeps the listener registered at most once, even when called twice with true.
    panelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    if (register) {
      panelView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    } else {
      // On unregister, only the input field and action bar translations are reset here.
      editText.setTranslationY(0);
      if (actionBar != null) {
        actionBar.setTranslationY(0);
      }
    }

  }

  /**
   * Global Layout listener that adapts the layout to the visible display frame.
   * The {@link #actionBar} and the color list are moved above the keyboard, the content view is
   * limited to the remaining height and the line count of the {@link EditText} is fitted to it.
   */
  @Override
  public void onGlobalLayout() {
    if (panelView == null) {
      return;
    }
    Rect displayFrame = ViewUtils.obtainScreenVisibleDisplayFrame(panelView.getRootView());
    int[] vLocation = new int[2];
    panelView.getLocationOnScreen(vLocation);
    // If the panel's screen y lies above the frame's top, the frame top is added so the location
    // is measured from that top.
    if (vLocation[1] < displayFrame.top) {
      vLocation[1] += displayFrame.top;
    }


    // The frame was already obtained, so it must be recycled on this early return too.
    if (editText == null || actionBar == null || contentView == null) {
      RectRecycler.recycle(displayFrame);
      return;
    }

    // set limit
    contentView.getLayoutParams().height = displayFrame.height() - actionBar.getHeight();
    contentView.invalidate();

    float actionBarTop = ViewUtils.getOriginScreenViewY(actionBar);
    float actionBarBottom = actionBarTop + actionBar.getHeight();
    // Example: bar bottom 1800 and frame bottom 1200 give 600, so the bar moves up by 600 and its
    // bottom meets the frame bottom; a bar already above the frame gets max(0, …) = 0 and stays
    // put.
    float actionBarTranslation = actionBarBottom - displayFrame.bottom;
    actionBar.setTranslationY(-Math.max(0, actionBarTranslation));
    // The bar's translated span goes to cutVerticalIntersection with the frame; later reads of
    // displayFrame see whatever that call leaves in it.
    VectorUtils.cutVerticalIntersection(displayFrame, actionBarTop + actionBar.getTranslationY(), actionBarBottom + actionBar.getTranslationY());

    float colorListTop = ViewUtils.getOriginScreenViewY(colorList);
    float colorListBottom = colorListTop + colorList.getHeight();
    // Same rule as the action bar: the list is lifted just enough for its bottom to stay inside
    // the frame.
    float colorListTranslation = colorListBottom - displayFrame.bottom;
    colorList.setTranslationY(-Math.max(0, colorListTranslation));
    VectorUtils.cutVerticalIntersection(displayFrame, colorListTop + colorList.getTranslationY(), colorListBottom + colorList.getTranslationY());

    float contentViewTop = ViewUtils.getOriginScreenViewY(contentView);
    // The content view is pushed below the action bar only when the action bar's top lies above
    // the frame's vertical center.
    if (actionBarTop < displayFrame.centerY()) {
      contentView.setTranslationY(Math.max(0, actionBarBottom - contentViewTop));
    }

    // Calculate maximum lines we can depending on bottom
    float allowedHeight = displayFrame.height() - actionBar.getHeight();
    // Example: allowedHeight 900 and lineHeight 60 give 15 lines; the int cast drops any partial
    // line.
    float lineHeight = textMeasure.getUnsafeLineHeight();

    int lines = (int) (allowedHeight / lineHeight);
    // Compared with getMaxLines so an unchanged count does not call the setters again on every
    // layout pass.
    if (lines != editText.getMaxLines()) {
      editText.setMinLines(lines);
      editText.setMaxLines(lines);
    }

    // Returns the frame to RectRecycler on the normal path as well.
    RectRecycler.recycle(displayFrame);
  }

  @Override
  protected int onBeforeDetach(@NonNull View panelView, boolean revertChanges) {

    super.onBeforeDetach(panelView, revertChanges);

    // A reverting exit drops the layer selection.
    if (revertChanges) {
      layerSettings.setSelected(null);
    }

    if (blurView != null) {
      // Slides blurView down from its current offset to its measured height over the same 300 ms
      // as the other animators.
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(blurView, "translationY", blurView.getTranslationY(), blurView.getMeasuredHeight())
      );
      animatorSet.addListener(new SetHardwareAnimatedViews(panelView));
      animatorSet.setDuration(300);
      animatorSet.start();
    }


    // The listener is removed before the keyboard hides, so closing the keyboard does not re-run
    // onGlobalLayout; the field and bar are reset to zero offset.
    checkKeyboardHeight(false);
    switchKeyboardVisibility(false);

    UiStateTextDesign uiStateTextDesign = getStateHandler().getStateModel(UiStateTextDesign.class);
    // The color is stored as the latest used one even when changes are reverted.
    uiStateTextDesign.setTextColor(selectedColor);
    if (!revertChanges && editText != null) {
      String text = editText.getText().toString().trim();
      onTextChanged(text, selectedColor);
    }

    // Matches the 300 ms duration of this panel's animators.
    return 300;
  }

  @Override
  protected void onDetached() {
    // Cleanup
    View root = panelView != null ? panelView.getRootView() : null;
    // The action bar is looked up again from the root view; this local shadows the field.
    View actionBar = root != null ? root.findViewById(R.id.imglyActionBar) : null;
    if (actionBar != null) {
      actionBar.setTranslationY(0);
    }
  }

  /**
   * true requests focus from touch and then asks for the keyboard with SHOW_IMPLICIT; false hides
   * it through the field's window token. Both do nothing before the field is attached.
   */
  private void switchKeyboardVisibility(boolean visible) {
    if (editText != null) {
      final InputMethodManager imm = PESDK.getAppSystemService(Context.INPUT_METHOD_SERVICE);
      if (visible) {
        editText.requestFocusFromTouch();
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      } else {
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
      }
    }
  }

  /**
   * Three cases: non-blank text with no layer creates and selects a new layer; non-blank text with
   * a layer updates and reselects it; blank text with a layer removes it. Blank text with no layer
   * changes nothing.
   */
  private void onTextChanged(@NonNull String text, int color) {
    if (!text.trim().isEmpty()) {
      if (currentDesignSettings == null) {
        UiStateTextDesign uiStateTextDesign = getStateHandler().getStateModel(UiStateTextDesign.class);
        AssetConfig assetConfig = getStateHandler().getStateModel(AssetConfig.class);
        // The new layer's TextDesign asset is the one whose id is the latest used layout id in
        // UiStateTextDesign.
        TextDesignLayerSettings textDesignLayerSettings = getStateHandler().createLayerSettingsModel(TextDesignLayerSettings.class, assetConfig.requireAssetById(TextDesign.class, uiStateTextDesign.getLatestUsedLayoutId()));
        textDesignLayerSettings.setText(text);
        textDesignLayerSettings.setColor(color);
        layerSettings.addAndSelectLayer(textDesignLayerSettings);
      } else {
        currentDesignSettings.setText(text);
        currentDesignSettings.setColor(color);
        layerSettings.setSelected(currentDesignSettings);
      }
    } else if (currentDesignSettings != null) {
      layerSettings.removeLayer(currentDesignSettings);
    }
  }

}
