package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Posted with a delay from ClipCropActivity.saveVideo. It starts the copy through RxUtil with a
 * callback that holds this task.
 */
public class CropSaveTask implements Runnable {
    final ClipCropActivity activity;
    // 0 closes the screen once the video is saved
    final int mode;

    public CropSaveTask(ClipCropActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        RxUtil.create(new CropSaveCallback(this));
    }
}
