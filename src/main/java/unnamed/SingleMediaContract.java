package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

/** Builds the platform photo picker's intent for one item. */
public class SingleMediaContract {

    public final int maxItems;

    public SingleMediaContract(int maxItems) {
        this.maxItems = maxItems;
    }

    public Intent createIntent(ContractContext context, VisualMediaRequest request) {
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        String mimeType = request.mediaKind.getMimeType();
        if (mimeType != null) {
            intent.setType(mimeType);
        }
        // The picker takes a maximum only when more than one item may be picked.
        if (maxItems > 1) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems);
        }
        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_IN_ORDER, request.orderedSelection);
        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_LAUNCH_TAB, request.defaultTab.value);
        return intent;
    }
}
