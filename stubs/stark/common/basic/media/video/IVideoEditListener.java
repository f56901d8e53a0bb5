// Stand-in for the maker's video editor (not served): hears how an edit ended, on the main thread.
package stark.common.basic.media.video;

public interface IVideoEditListener {
    void onFailure(String error);

    void onProgress(int progress);

    void onSuccess(String path);
}
