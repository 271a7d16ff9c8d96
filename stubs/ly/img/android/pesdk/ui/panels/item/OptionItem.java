// Host editor stand-in.
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.OptionViewHolder;

public abstract class OptionItem extends AbstractItem implements Parcelable {
    private final int option;
    public final int nameRes;
    public final ImageSource icon;

    public OptionItem(int option, int nameRes, ImageSource icon) {
        this.option = option;
        this.nameRes = nameRes;
        this.icon = icon;
    }

    protected OptionItem(Parcel in) {
        this(in.readInt(), in.readInt(), ImageSource.create(in.readInt()));
    }

    public int getOption() {
        return option;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(option);
        dest.writeInt(nameRes);
        dest.writeInt(icon.getResourceId());
    }

    @Override
    public Class<?> getViewHolderClass() {
        return OptionViewHolder.class;
    }
}
