// Stand-in for the maker's content client (not served): GETs a tag's resources or child tags and
// calls back on the main thread. The system property stk.api.host, when set, replaces the scheme
// and host of the URL it is given.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class StkResApi {
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, ResultCallback<List<StkResBean>> callback) {
        get(url, params, new TypeToken<List<StkResBean>>() {}.getType(), callback);
    }

    public static void getChildTagAndResource(LifecycleOwner owner, String url, Map<String, String> params, ResultCallback<List<StkTagResBean>> callback) {
        get(url, params, new TypeToken<List<StkTagResBean>>() {}.getType(), callback);
    }

    private static <T> void get(String url, Map<String, String> params, Type type, ResultCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String host = System.getProperty("stk.api.host");
            StringBuilder sb = new StringBuilder(host == null ? url : url.replaceFirst("^\\w+://[^/]+", host));
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
            }
            try (Reader in = new InputStreamReader(new URL(sb.toString()).openStream(), StandardCharsets.UTF_8)) {
                T data = new Gson().fromJson(in, type);
                main.post(() -> callback.onResult(true, "", data));
            } catch (Exception e) {
                main.post(() -> callback.onResult(false, e.toString(), null));
            }
        }).start();
    }
}
