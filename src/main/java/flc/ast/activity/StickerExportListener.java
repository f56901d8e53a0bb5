package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;
import com.gh.yangjain.R;

import flc.ast.BaseAc;

import stark.common.basic.utils.FileP2pUtil;

/**
 * Hears the end of the sticker export and, on the main thread, copies the new video to the album.
 * Type 0 came from the close prompt and closes the screen once saved.
 */
public class StickerExportListener implements OnEditorListener {
    private final BaseAc<?> activity;
    private final String savePath;
    private final int type;

    public StickerExportListener(ClipStickersActivity activity, String savePath, int type) {
        this((BaseAc<?>) activity, savePath, type);
    }

    StickerExportListener(BaseAc<?> activity, String savePath, int type) {
        this.activity = activity;
        this.savePath = savePath;
        this.type = type;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissDialog();
                FileP2pUtil.copyPrivateVideoToPublic(activity, savePath);
                markSaved(savePath);
                ToastUtils.showShort(R.string.ExportSuccessful);
                if (type == 0) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissDialog();
                ToastUtils.showShort(R.string.ExportFailed);
            }
        });
    }

    @Override
    public void onProgress(float progress) {
    }

    /** The screen now plays, and has saved, the exported video. */
    void markSaved(String savePath) {
        ClipStickersActivity screen = (ClipStickersActivity) activity;
        screen.savePath = savePath;
        screen.isSave = true;
    }
}
