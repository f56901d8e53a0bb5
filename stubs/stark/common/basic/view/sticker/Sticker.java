// Stand-in for the sticker of the maker's sticker view (not served): a picture and where it sits.
package stark.common.basic.view.sticker;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class Sticker {
    final Bitmap bitmap;
    final RectF rect;

    Sticker(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        this.rect = rect;
    }
}
