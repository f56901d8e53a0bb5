/*
 * Finishes an export: doBackground copies the file at ClipCropActivity.videoPath to public storage
 * with FileP2pUtil and emits true, and accept then updates the owning activity. SavePath then
 * names the exported file, isSave is set, both edit flags are cleared, and mode 0 closes the
 * screen.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.gh.yangjain.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class CropSaveCallback implements RxUtil.Callback<Boolean> {
    public final CropSaveTask task;

    public CropSaveCallback(CropSaveTask task) {
        this.task = task;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        FileP2pUtil.copyPrivateVideoToPublic(task.activity.mContext, ClipCropActivity.videoPath);
        emitter.onNext(true);
    }

    @Override
    public void accept(Boolean result) {
        task.activity.dismissDialog();
        task.activity.SavePath = ClipCropActivity.videoPath;
        task.activity.isSave = true;
        task.activity.isRotate = false;
        task.activity.isCut = false;
        ToastUtils.showShort(task.activity.getString(R.string.ExportSuccessful));
        if (task.mode == 0) {
            task.activity.finish();
        }
    }
}
