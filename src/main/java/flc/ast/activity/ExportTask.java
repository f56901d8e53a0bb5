package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Posted with a delay from ClipFormatActivity.saveVideo. It starts the copy through RxUtil with a
 * callback that holds this task.
 */
class ExportTask implements Runnable {
    final ClipFormatActivity activity;
    // 0 closes the screen once the video is saved
    final int mode;

    ExportTask(ClipFormatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        RxUtil.create(new ExportCallback(this));
    }
}
