/*
 * Routes one click on the canvas screen's toolbar to a static handler of PixelCreateActivity. The
 * handler is picked by the fixed index and is passed the activity and the clicked view.
 */
package flc.ast.activity;

import android.view.View;

/**
 * Clicks on the blank canvas's back, redo, clear, pen and fill views (0 to 4).
 */
public final class ToolClickListener implements View.OnClickListener {
    private final PixelCreateActivity activity;
    private final int index;

    public ToolClickListener(PixelCreateActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                PixelCreateActivity.performBackClick(activity, view);
                break;
            case 1:
                PixelCreateActivity.performRedoClick(activity, view);
                break;
            case 2:
                PixelCreateActivity.performClearClick(activity, view);
                break;
            case 3:
                PixelCreateActivity.performPenClick(activity, view);
                break;
            // Any index other than 0 to 3, even one out of range, goes to the fill handler.
            default:
                PixelCreateActivity.performFillClick(activity, view);
        }
    }
}
