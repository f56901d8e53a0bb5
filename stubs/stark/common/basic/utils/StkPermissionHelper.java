// Stand-in for the maker's permission helper (not served): checks and requests the permissions
// through blankj's PermissionUtils, which asks from the current activity.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    /** The media read permissions of the running SDK. */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private final List<String> mPermissions = new ArrayList<>();
    private String mDesc;
    private ACallback mCallback;

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String permission : permissions) {
            if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                for (String media : mediaPermissions()) helper.mPermissions.add(media);
            } else if (!Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // From Android 11 on, an app writes its own media without this permission.
                helper.mPermissions.add(permission);
            }
        }
        return helper;
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return PermissionUtils.isGranted(mediaPermissions());
    }

    private static String[] mediaPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        if (mPermissions.isEmpty()) {
            mCallback.onGranted();
            return;
        }
        PermissionUtils.permission(mPermissions.toArray(new String[0])).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                mCallback.onGranted();
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort(mDesc);
            }
        }).request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
