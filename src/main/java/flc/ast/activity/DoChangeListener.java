package flc.ast.activity;

import com.stark.pixeldraw.lib.view.PixelDrawView;

/**
 * After each change on the blank canvas: marks the drawing edited and refreshes undo and redo.
 */
public final class DoChangeListener implements PixelDrawView.DoChangeListener {
    private final PixelCreateActivity activity;

    public DoChangeListener(PixelCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoChange() {
        activity.isSave = 1;
        activity.updateUndoRedo();
    }
}
