/*
 * Runs the copy for SaveVideoTask through RxUtil: the background step copies the video to public
 * storage, and the result step hides the progress dialog, marks the output saved, points savePath1
 * at it and finishes the screen when mode is 0.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.gh.yangjain.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class SaveVideoCallback implements RxUtil.Callback<Boolean> {
    private final SaveVideoTask task;

    public SaveVideoCallback(SaveVideoTask task) {
        this.task = task;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        // After a filter succeeds, videoPath equals savePath, so this copies the filtered output.
        FileP2pUtil.copyPrivateVideoToPublic(task.activity.mContext, ClipFilterActivity.videoPath);
        emitter.onNext(true);
    }

    @Override
    public void accept(Boolean result) {
        task.activity.dismissDialog();
        task.activity.isSave = true;
        ClipFilterActivity.savePath1 = ClipFilterActivity.videoPath;
        ToastUtils.showShort(task.activity.getString(R.string.ExportSuccessful));
        if (task.mode == 0) {
            task.activity.finish();
        }
    }
}
