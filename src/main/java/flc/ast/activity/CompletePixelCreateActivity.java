/*
 * Shows a finished pixel drawing handed over through the static sRetInfo, lets the user toggle
 * grid lines and colour numbers on the drawing view, lists the drawing's colour materials in a
 * three-column grid, and saves the rendered result as a JPEG. sRetInfo must be assigned before
 * this activity starts, because initView reads it straight away. Saving starts only from the
 * storage permission's granted callback, then writes the bitmap in an RxUtil job and reports the
 * outcome by toast.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.gh.yangjain.R;
import com.stark.pixeldraw.lib.ui.PixelDrawMaterialAdapter;
import com.stark.pixeldraw.lib.view.PixelColorMaterial;
import com.stark.pixeldraw.lib.view.PixelDrawRetInfo;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCompletePixelCreateBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class CompletePixelCreateActivity extends BaseAc<ActivityCompletePixelCreateBinding> {
    /**
     * Static hand-off slot filled by the launching screen; it is read but never cleared here, so
     * it keeps the last drawing after this screen closes.
     */
    public static PixelDrawRetInfo sRetInfo;

    @Override
    public int onCreate() {
        return R.layout.activity_complete_pixel_create;
    }

    @Override
    public void initView() {
        // Each toggle's checked state is copied from pdvDraw before its listener is attached, so these
        // setChecked calls do not call back into the setters below.
        mDataBinding.ivBack.setOnClickListener(v -> finishActivity(v));
        mDataBinding.swGridLine.setChecked(mDataBinding.pdvDraw.isShowGridLine());
        mDataBinding.swGridLine.setOnCheckedChangeListener((buttonView, isChecked) -> setGridLine(buttonView, isChecked));
        mDataBinding.swColorNum.setChecked(mDataBinding.pdvDraw.isShowColorNum());
        mDataBinding.swColorNum.setOnCheckedChangeListener((buttonView, isChecked) -> setColorNum(buttonView, isChecked));
        mDataBinding.pdvDraw.setPixelDrawRetInfo(sRetInfo);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mDataBinding.rvColor.setLayoutManager(gridLayoutManager);
        StkProviderMultiAdapter<PixelColorMaterial> colorMaterialAdapter = new PixelDrawMaterialAdapter();
        colorMaterialAdapter.setNewInstance(sRetInfo.getColorMaterialList());
        mDataBinding.rvColor.setAdapter(colorMaterialAdapter);
        mDataBinding.tvSave.setOnClickListener(this);
        // Appends columns x rows to the label's existing text, with rows found by dividing the
        // cell count by the row width, e.g. 1024 cells at 32 per row give "32x32"; a row width of
        // zero makes this division throw ArithmeticException.
        mDataBinding.tvSize.setText(mDataBinding.tvSize.getText() + "" + sRetInfo.pixelCountOneRow + "x" + (sRetInfo.pixelCells.length / sRetInfo.pixelCountOneRow));
    }

    private void finishActivity(View view) {
        finish();
    }

    private void setGridLine(CompoundButton buttonView, boolean isChecked) {
        mDataBinding.pdvDraw.setShowGridLine(isChecked);
    }

    private void setColorNum(CompoundButton buttonView, boolean isChecked) {
        mDataBinding.pdvDraw.setShowColorNum(isChecked);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the save button is routed here, and saveDrawRet runs only from the onGranted
        // callback of the storage permission request.
        if (id == R.id.tvSave) {
            reqStoragePermission(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    saveDrawRet();
                }
            });
        }
    }

    private void reqStoragePermission(StkPermissionHelper.ACallback callback) {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.pd_req_storage_per_tip))
                .callback(callback)
                .request();
    }

    private void saveDrawRet() {
        showDialog(getString(R.string.saving));
        // The bitmap is taken from the view before the job is created, so the background step only
        // writes an image that is already rendered.
        Bitmap bitmap = mDataBinding.pdvDraw.getDrawRetBitmap();
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // The Uri is emitted to accept, which treats a null result as a failed save.
                Uri uri = FileP2pUtil.saveBitmap2Jpg(CompletePixelCreateActivity.this, bitmap);
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri uri) {
                // The saving dialog shown at the start is dismissed here whatever the result,
                // before the toast.
                dismissDialog();
                ToastUtils.showShort(getString(uri != null ? R.string.save_success : R.string.save_failure));
            }
        });
    }
}
