// Host editor stand-in.
package ly.img.android.pesdk.ui.panels.item;

public abstract class AbstractItem {
    public abstract int getLayout();

    public abstract Class<?> getViewHolderClass();
}
