// Stand-in for the sticker of the maker's sticker view (not served): a picture and where it sits.
package t5;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class a_2 {
    final Bitmap bitmap;
    final RectF rect;

    a_2(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        this.rect = rect;
    }
}
