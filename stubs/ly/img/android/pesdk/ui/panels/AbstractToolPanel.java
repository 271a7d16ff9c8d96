// Host editor stand-in.
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class AbstractToolPanel {
    private final StateHandler stateHandler;
    private View panelView;

    public AbstractToolPanel(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    public StateHandler getStateHandler() {
        return stateHandler;
    }

    protected abstract int getLayoutResource();

    protected void onAttached(Context context, View panelView) {
    }

    protected Animator createShowAnimator(View panelView) {
        return ObjectAnimator.ofFloat(panelView, "alpha", 0, 1);
    }

    protected Animator createExitAnimator(View panelView) {
        return ObjectAnimator.ofFloat(panelView, "alpha", 1, 0);
    }

    protected int onBeforeDetach(View panelView, boolean revertChanges) {
        Animator exit = createExitAnimator(panelView);
        exit.start();
        return (int) exit.getDuration();
    }

    protected void onDetached() {
    }

    public void attach(ViewGroup container) {
        panelView = LayoutInflater.from(container.getContext()).inflate(getLayoutResource(), container, false);
        container.addView(panelView);
        onAttached(container.getContext(), panelView);
        createShowAnimator(panelView).start();
    }

    public void detach(boolean revertChanges) {
        View view = panelView;
        view.postDelayed(() -> {
            ((ViewGroup) view.getParent()).removeView(view);
            onDetached();
        }, onBeforeDetach(view, revertChanges));
    }
}
