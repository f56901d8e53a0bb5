// Stand-in for the maker's sticker view (not served): holds its stickers and draws them, the
// newest one in a frame unless that is switched off.
package stark.common.basic.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

public class StickerView extends View {
    public LinkedHashMap<Integer, Sticker> stickers = new LinkedHashMap<>();
    private final Paint framePaint = new Paint();
    private boolean showHelpTool = true;
    private Sticker current;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.WHITE);
    }

    /** Adds the picture as a sticker in the middle of the view. */
    public void addSticker(Bitmap bitmap) {
        float left = (getWidth() - bitmap.getWidth()) / 2f;
        float top = (getHeight() - bitmap.getHeight()) / 2f;
        current = new Sticker(bitmap, new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()));
        stickers.put(stickers.size(), current);
        showHelpTool = true;
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers.values()) {
            canvas.drawBitmap(sticker.bitmap, null, sticker.rect, null);
        }
        if (showHelpTool && current != null) {
            canvas.drawRect(current.rect, framePaint);
        }
    }
}
