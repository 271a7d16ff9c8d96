// Host editor stand-in.
package ly.img.android.pesdk.backend.model.state;

public abstract class AbsLayerSettings implements Cloneable {
    public AbsLayerSettings copy() {
        try {
            return (AbsLayerSettings) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
