/*
 * Delayed Runnable from ClipFilterActivity.saveVideo; running it starts SaveVideoCallback, which
 * reads the activity and mode kept here.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public class SaveVideoTask implements Runnable {
    final ClipFilterActivity activity;
    // 0 closes the screen once the video is saved
    final int mode;

    public SaveVideoTask(ClipFilterActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        RxUtil.create(new SaveVideoCallback(this));
    }
}
