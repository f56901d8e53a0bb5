// Stand-in for the maker's video editor (not served): hands the end of an ffmpeg edit to the
// screen's callback on the main thread.
package stark.common.basic.media.video;

import VideoHandle.OnEditorListener;

public class EpEditListener implements OnEditorListener {
    private final EpVideoEditor editor;
    private final IVideoEditListener callback;
    private final String outPath;
    private final String error;

    /** error is what the callback hears when the edit fails. */
    public EpEditListener(EpVideoEditor editor, IVideoEditListener callback, String outPath, String error) {
        this.editor = editor;
        this.callback = callback;
        this.outPath = outPath;
        this.error = error;
    }

    @Override
    public void onSuccess() {
        editor.handler.post(() -> callback.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        editor.handler.post(() -> callback.onFailure(error));
    }

    @Override
    public void onProgress(float progress) {
        editor.handler.post(() -> callback.onProgress((int) (progress * 100)));
    }
}
