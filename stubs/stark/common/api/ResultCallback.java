// Stand-in for the maker's result callback (not served).
package stark.common.api;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}
