/*
 * Routes one click on the canvas screen to a static handler of PixelCreateActivity. The handler is
 * chosen by the index fixed at construction and is passed the activity and the clicked view.
 */
package flc.ast.activity;

import android.view.View;

/**
 * Clicks on the blank canvas's undo, complete, save and eraser views (0 to 3).
 */
public final class ActionClickListener implements View.OnClickListener {
    private final PixelCreateActivity activity;
    private final int index;

    public ActionClickListener(PixelCreateActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                PixelCreateActivity.performUndoClick(activity, view);
                break;
            case 1:
                PixelCreateActivity.performCompleteClick(activity, view);
                break;
            case 2:
                PixelCreateActivity.performSaveClick(activity, view);
                break;
            // Every index other than 0, 1 and 2, including out-of-range ones, goes to the eraser
            // handler.
            default:
                PixelCreateActivity.performEraseClick(activity, view);
        }
    }
}
