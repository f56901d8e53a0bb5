/*
 * Shows a detail page for one item: a header image loaded with Glide and a web page in a WebView,
 * both taken from static fields the caller sets before starting the activity. Links that are not
 * web addresses are handed to other apps instead of being loaded in the page.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPixelDesBinding;

public class PixelDesActivity extends BaseAc<ActivityPixelDesBinding> {
    /**
     * Set by the caller before launch; an empty webUrl means no page is loaded.
     */
    public static String webTitle = "";
    public static String webUrl = "";
    public static String webImg = "";

    private void loadUrl() {
        // With no URL the WebView gets no client and no settings and stays blank.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        mDataBinding.wvPixelDes.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            // Compares against scheme prefixes held in string resources; other links go out as a
            // browsable ACTION_VIEW intent with component and selector cleared, so Android
            // resolves it through normal intent matching.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (!url.startsWith(getString(R.string.http)) && !url.startsWith(getString(R.string.https))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    webView.loadUrl(url);
                }
                // Returning true for every URL keeps navigation under this client; web links are
                // loaded into the same view.
                return true;
            }
        });
        // Scripts may run, while file and content URLs are blocked.
        mDataBinding.wvPixelDes.getSettings().setJavaScriptEnabled(true);
        mDataBinding.wvPixelDes.getSettings().setAllowFileAccess(false);
        mDataBinding.wvPixelDes.getSettings().setAllowContentAccess(false);
        mDataBinding.wvPixelDes.loadUrl(webUrl);
        mDataBinding.wvPixelDes.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Glide.with(mContext).load(webImg).into(mDataBinding.ivPixelDesImg);
        loadUrl();
        mDataBinding.tvPixelDesBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_des;
    }
}
