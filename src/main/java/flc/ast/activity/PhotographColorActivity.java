package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import stark.common.basic.utils.FileUtil;

/**
 * Takes a photo with the system camera into a file of the app's, then opens ImageColorActivity
 * on it. It shows nothing of its own.
 */
public class PhotographColorActivity extends Activity {

    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotoPath = FileUtil.generateFilePath("/photo", ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                "com.gh.yangjain.utilcode.fileprovider", new File(mPhotoPath)));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ImageColorActivity.start(this, mPhotoPath);
        }
        finish();
    }
}
