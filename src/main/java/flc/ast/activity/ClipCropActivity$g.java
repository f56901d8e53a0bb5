package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Posted with a delay from ClipCropActivity.saveVideo. It starts the copy through RxUtil with a
 * callback that holds this task.
 */
public class ClipCropActivity$g implements Runnable {
    final ClipCropActivity this$0;
    // 0 closes the screen once the video is saved
    final int val$a;

    public ClipCropActivity$g(ClipCropActivity activity, int closeAfter) {
        this.this$0 = activity;
        this.val$a = closeAfter;
    }

    @Override
    public void run() {
        RxUtil.create(new ClipCropActivity$g$a(this));
    }
}
