// Stand-in for the video library of package VideoHandle (not served): hears how an edit ended.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
