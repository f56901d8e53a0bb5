/*
 * Displays a photo from the "path" extra with Glide and listens for taps on it: when a finger
 * lifts, the touch point is used directly as bitmap coordinates and, if inside the bitmap, the
 * pixel there is read and split into red, green and blue. initData loads mPhotoPath, which
 * initView sets from the intent.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoColorBinding;

import stark.common.basic.utils.IntentUtil;

public class PhotoColorActivity extends BaseAc<ActivityPhotoColorBinding> {

    private String mPhotoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_color;
    }

    @Override
    public void initView() {
        mPhotoPath = getIntent().getStringExtra("path");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        Glide.with(mContext).load(mPhotoPath).into(mDataBinding.ivPhotoColor);

        mDataBinding.ivPhotoColor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event samples a pixel; returning true for every event
                // consumes the whole gesture in this listener.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Requires the displayed drawable to be a BitmapDrawable; any other type fails
                    // this cast. Before the image has loaded there is none, and nothing is sampled.
                    BitmapDrawable drawable = (BitmapDrawable) mDataBinding.ivPhotoColor.getDrawable();
                    if (drawable == null) return true;
                    Bitmap bitmap = drawable.getBitmap();
                    // Touch coordinates are checked against the bitmap's own size, so a point
                    // outside it, e.g. x = 500 on a 400-pixel-wide bitmap, reads nothing instead
                    // of making getPixel throw.
                    if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
                        int color = bitmap.getPixel(x, y);
                        int r = Color.red(color);
                        int g = Color.green(color);
                        int b = Color.blue(color);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Entry point; the path travels in the "path" extra read by initView.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, PhotoColorActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
}
