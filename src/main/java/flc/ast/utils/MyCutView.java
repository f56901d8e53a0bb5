package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop frame drawn over the video. The screen sets the video's left and top and its
 * margins on the right and bottom, then calls updateVideoRect().
 */
public class MyCutView extends View {

    // width / height of the ratio buttons 0 to 5; 0 is the whole picture
    private static final float[] RATIOS = {0, 1, 4 / 3f, 3 / 4f, 16 / 9f, 9 / 16f};
    public float videoLeft, videoRightMargin, videoTop, videoBottomMargin;
    private final RectF rect = new RectF();
    private final RectF frame = new RectF();
    private final Paint paint = new Paint();
    private int bili;

    public MyCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    /**
     * Recomputes the video's rectangle. It runs while the video is laid out, before this view may
     * be, so it reads the measured size.
     */
    public void updateVideoRect() {
        rect.set(videoLeft, videoTop, getMeasuredWidth() - videoRightMargin, getMeasuredHeight() - videoBottomMargin);
        setBili(bili);
    }

    /** Sets the frame to the largest of the ratio's rectangles centred in the video. */
    public void setBili(int bili) {
        this.bili = bili;
        float w = rect.width();
        float h = rect.height();
        if (bili > 0) {
            if (w > h * RATIOS[bili]) {
                w = h * RATIOS[bili];
            } else {
                h = w / RATIOS[bili];
            }
        }
        frame.set(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2);
        invalidate();
    }

    /** The frame's x, y, right and bottom inside the video's rectangle. */
    public float[] getCutArr() {
        return new float[]{frame.left - rect.left, frame.top - rect.top, frame.right - rect.left, frame.bottom - rect.top};
    }

    public int getRectWidth() {
        return (int) rect.width();
    }

    public int getRectHeight() {
        return (int) rect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(frame, paint);
    }
}
