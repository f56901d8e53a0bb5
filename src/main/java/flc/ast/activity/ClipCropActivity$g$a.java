package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.gh.yangjain.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Callback for the export task. The copy runs in doBackground and the screen's state is updated in
 * accept.
 */
public class ClipCropActivity$g$a implements RxUtil.Callback<Boolean> {
    public final ClipCropActivity$g this$1;

    public ClipCropActivity$g$a(ClipCropActivity$g task) {
        this.this$1 = task;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public void doBackground(ObservableEmitter<Boolean> observableEmitter) {
        // Copies whatever videoPath holds at this moment, which is the newest edit output.
        FileP2pUtil.copyPrivateVideoToPublic(this.this$1.this$0.mContext, ClipCropActivity.videoPath);
        observableEmitter.onNext(true);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public void accept(Boolean bool) {
        this.this$1.this$0.dismissDialog();
        ClipCropActivity activity = this.this$1.this$0;
        activity.SavePath = ClipCropActivity.videoPath;
        // The edit flags are cleared, so another export requires a new edit.
        activity.isSave = true;
        this.this$1.this$0.isRotate = false;
        this.this$1.this$0.isCut = false;
        ToastUtils.showShort(this.this$1.this$0.getString(R.string.ExportSuccessful));
        ClipCropActivity$g task = this.this$1;
        // Only the save dialog path passes 0 to saveVideo, so only that path finishes the screen.
        if (task.val$a == 0) {
            task.this$0.finish();
        }
    }
}
