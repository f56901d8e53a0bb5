// Stand-in for the track view library (not served): a bar that keeps and shows the clip's range of
// the video; it has no sliders to drag, so the listener is never called.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

public class ScrollClipVideoTrackView extends View {
    private final Paint paint = new Paint();
    private long duration;
    private long start;
    private long end;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    /** The video and its clip range from start to end (ms) of duration. */
    public void setVideo(String path, long duration, boolean preview, long start, long end, int count) {
        this.duration = duration;
        this.start = start;
        this.end = end;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (duration <= 0) return;
        paint.setColor(0xFF5337FE);
        canvas.drawRect(getWidth() * start / (float) duration, 0, getWidth() * end / (float) duration, getHeight(), paint);
    }
}
