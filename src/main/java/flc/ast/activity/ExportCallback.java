/*
 * Copies the currently converted video into the public gallery in the background, then updates
 * ClipFormatActivity's saved state.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.gh.yangjain.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

class ExportCallback implements RxUtil.Callback<Boolean> {

    private final ExportTask task;

    ExportCallback(ExportTask task) {
        this.task = task;
    }

    //在后台把视频复制到公共相册
    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        FileP2pUtil.copyPrivateVideoToPublic(task.activity.mContext, ClipFormatActivity.videoPath);
        emitter.onNext(true);
    }

    //任务完成
    @Override
    public void accept(Boolean aBoolean) {
        task.activity.dismissDialog();
        // Marks the video saved, so closing no longer prompts and full-screen playback uses this
        // file; mode 0 also closes the screen.
        task.activity.isSave = true;
        task.activity.savePath1 = ClipFormatActivity.videoPath;
        ToastUtils.showShort(R.string.ExportSuccessful);
        if (task.mode == 0) task.activity.finish();
    }
}
