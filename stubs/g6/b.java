// Stand-in for the maker's video editor (not served): hears how an edit ended, on the main thread.
package g6;

public interface b {
    void a(String error);

    void onProgress(int progress);

    void onSuccess(String path);
}
