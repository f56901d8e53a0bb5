// Stand-in for the maker's result callback (not served).
package i9;

public interface a_2<T> {
    void onResult(boolean success, String msg, T data);
}
