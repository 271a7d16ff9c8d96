/*
 * Builds a text design quick-bar option from one integer code, which picks both its label string
 * and its thumbnail drawable; the item is drawn with the quick-option list layout. Parceling adds
 * no fields of its own: writing and reading are left to the parent item, and CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.text_design.R;

public class TextDesignQuickOption extends OptionItem {

    public TextDesignQuickOption(int option) {
        // Arguments are evaluated left to right, so the label lookup runs first; a code outside 0
        // to 5, such as 6, throws there and the thumbnail is never created.
        super(option, getNameRes(option), ImageSource.create(getThumbnailResId(option)));
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_quick_option;
    }

    static int getNameRes(int option) {
        switch (option) {
            case 0:
                return R.string.pesdk_textDesign_button_invert;
            case 1:
                return R.string.pesdk_textDesign_button_bringToFront;
            case 2:
                return R.string.pesdk_textDesign_button_delete;
            case 3:
                return R.string.pesdk_common_button_undo;
            case 4:
                return R.string.pesdk_common_button_redo;
            case 5:
                return R.string.pesdk_textDesign_button_add;
        }

        // Reached for any code not matched above, for example -1 or 6.
        throw new RuntimeException();
    }

    protected static int getThumbnailResId(int option) {
        switch (option) {
            case 0:
                return R.drawable.imgly_icon_option_text_design_inverted_disabled;
            case 2:
                return R.drawable.imgly_icon_delete;
            case 5:
                return R.drawable.imgly_icon_add;
            // Code 1, the codes 3 and 4 (undo and redo) and any other unmatched code all fall
            // through to the bring-to-front icon.
            case 1:
            default:
                return R.drawable.imgly_icon_to_front;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected TextDesignQuickOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TextDesignQuickOption> CREATOR = new Parcelable.Creator<TextDesignQuickOption>() {
        @Override
        public TextDesignQuickOption createFromParcel(Parcel source) {
            return new TextDesignQuickOption(source);
        }

        @Override
        public TextDesignQuickOption[] newArray(int size) {
            return new TextDesignQuickOption[size];
        }
    };
}
