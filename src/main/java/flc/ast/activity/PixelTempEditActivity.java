/*
 * Turns the static sBitmap into an 80 by 80 grid of pixel cells off the main thread and shows a
 * copy in the PixelDrawView, where the user paints with pen, eraser or fill in a colour picked
 * from a two-row palette, with undo and redo. Saving writes the drawing as a JPEG and stores a
 * PdRecord holding its path and the grid's save JSON. The isSave field links the drawing view's
 * change listener, the save flow and the leave buttons, so that leaving with an unsaved edit opens
 * a save prompt. Complete hands the current grid to CompletePixelCreateActivity through its static
 * sRetInfo field.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gh.yangjain.R;
import com.stark.pixeldraw.lib.db.PdDbUtil;
import com.stark.pixeldraw.lib.db.PdRecord;
import com.stark.pixeldraw.lib.model.PdColorBean;
import com.stark.pixeldraw.lib.model.PdDataProvider;
import com.stark.pixeldraw.lib.ui.PixelDrawColorAdapter;
import com.stark.pixeldraw.lib.util.PixelDrawUtil;
import com.stark.pixeldraw.lib.view.PixelCell;
import com.stark.pixeldraw.lib.view.PixelDrawMode;
import com.stark.pixeldraw.lib.view.PixelDrawRetInfo;
import com.stark.pixeldraw.lib.view.PixelDrawView;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPixelTempEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PixelTempEditActivity extends BaseAc<ActivityPixelTempEditBinding> {

    /**
     * Source image for the grid; it must be set before this screen starts, because updatePixelDraw
     * reads it on a background thread as soon as initView runs.
     */
    public static Bitmap sBitmap;

    private PixelDrawColorAdapter mColorAdapter;
    /**
     * Record written by an earlier save on this screen; a later save reuses it and deletes the
     * JPEG it pointed to, so repeated saves keep one image per drawing.
     */
    private PdRecord mSaveRecord;

    /**
     * savePixel refuses to save once the database already holds this many records or more.
     */
    private static final int MAX_RECORD_COUNT = 100;

    /**
     * 0 means not saved yet, 1 means an edit or a failed save is not kept and 2 means the last
     * save succeeded. Only 1 makes back or close ask through the save dialog, and only 2 blocks
     * another save.
     */
    public int isSave = 0;
    /**
     * Built once by SaveDialog during initView, so back or close can show it at any later point.
     */
    private Dialog mySaveDialog;


    @Override
    public int onCreate() {
        return R.layout.activity_pixel_temp_edit;
    }

    @Override
    public void initData() {

    }

    /**
     * The prompt cannot be dismissed by back or an outside touch, so only its two buttons, routed
     * to onClick, close it; its width is 85% of the screen, for example 1080 px becomes 918 px.
     */
    private void SaveDialog() {
        mySaveDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_clip_save, null);
        mySaveDialog.setContentView(view);
        mySaveDialog.setCancelable(false);
        Window window = mySaveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.85);
        window.setAttributes(attributes);

        view.findViewById(R.id.ivSaveCancel).setOnClickListener(this);
        view.findViewById(R.id.ivSaveConfirm).setOnClickListener(this);
    }


    /**
     * Resets all three tool icons to their unselected images; each tool handler then sets the
     * image for the tool it activates.
     */
    private void clearTool() {
        mDataBinding.ivPen.setImageResource(R.drawable.icon_tjps_hb2);
        mDataBinding.ivEraser.setImageResource(R.drawable.icon_tjps_xpc2);
        mDataBinding.ivFill.setImageResource(R.drawable.icon_tjps_yqt2);
    }

    /**
     * Deep-copies the grid by calling copy on each cell, so the drawing view edits its own cells
     * while the built PixelDrawRetInfo keeps the source array; null gives null, and every element
     * must be non-null.
     */
    private PixelCell[] copyPixelCells(PixelCell[] pixelCells) {
        if (pixelCells == null) return null;
        int len = pixelCells.length;
        PixelCell[] copies = new PixelCell[len];
        for (int i = 0; i < len; i++) {
            copies[i] = pixelCells[i].copy();
        }
        return copies;
    }

    private void getColor() {
        List<PdColorBean> list = PdDataProvider.getColorList();
        // One more column than half the colour count keeps the palette to at most two rows, for
        // example 15 colours give 8 columns, which is 8 and 7 per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, list.size() / 2 + 1);
        mDataBinding.rvColor.setLayoutManager(gridLayoutManager);
        mColorAdapter = new PixelDrawColorAdapter();
        mColorAdapter.setOnItemClickListener(this);
        mColorAdapter.setNewInstance(list);
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        // Seeds the drawing colour with the adapter's initial selection, so painting works before
        // any swatch is tapped.
        mDataBinding.pdvDraw.setCurCellColor(mColorAdapter.getSelectedColor());
    }

    /**
     * 获取图片保存路径
     *
     * @return 文件路径
     */
    private String getSaveFilePath() {
        // Each name has a millisecond timestamp, so saves made at different moments land in
        // different files in the app's files directory.
        String saveDir = PathUtils.getFilesPathExternalFirst() + "/image" + getString(R.string.xie);
        StringBuilder sb = new StringBuilder(saveDir);
        sb.append(System.currentTimeMillis());
        sb.append(getString(R.string.jpg));
        return sb.toString();
    }

    @Override
    public void initView() {
        // Grid loading starts first and finishes asynchronously; the dialog has to be built here,
        // before any back or close click can try to show it.
        updatePixelDraw(80);
        getColor();
        SaveDialog();

        mDataBinding.ivBack.setOnClickListener(this::onBackClick);
        // Undo and redo start from whatever the view reports; updateUndoRedo keeps them in step
        // after every change.
        mDataBinding.ivUndo.setEnabled(mDataBinding.pdvDraw.canUndo());
        mDataBinding.ivUndo.setOnClickListener(this::onUndoClick);
        mDataBinding.ivRedo.setEnabled(mDataBinding.pdvDraw.canRedo());
        mDataBinding.ivRedo.setOnClickListener(this::onRedoClick);

        mDataBinding.tvClose.setOnClickListener(this::onCloseClick);

        mDataBinding.tvComplete.setOnClickListener(this::onCompleteClick);

        mDataBinding.tvClear.setOnClickListener(this::onClearClick);

        mDataBinding.tvSave.setOnClickListener(this::onSaveClick);

        mDataBinding.ivPen.setOnClickListener(this::onPenClick);

        mDataBinding.ivEraser.setOnClickListener(this::onEraseClick);

        mDataBinding.ivFill.setOnClickListener(this::onFillClick);

        // The pen is marked selected at start, which matches the drawing view's starting mode.
        updateToolView(mDataBinding.ivPen);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter adapter, @NonNull View view, int pos) {
        // The palette is refreshed only when the selection moves; the colour is applied to the
        // view and the preview swatch in every case.
        if (mColorAdapter.selectedPosition != pos) {
            mColorAdapter.selectedPosition = pos;
            mColorAdapter.notifyDataSetChanged();
        }

        mDataBinding.pdvDraw.setCurCellColor(mColorAdapter.getSelectedColor());
        ColorDrawable colorDrawable = new ColorDrawable(mColorAdapter.getSelectedColor());
        mDataBinding.ivColor.setImageDrawable(colorDrawable);
    }

    private void onBackClick(View view) {
        // Only isSave 1 prompts; 0 (no edit) and 2 (saved) leave at once.
        if (isSave == 1) {
            mySaveDialog.show();
        } else {
            finish();
        }
    }

    private void onUndoClick(View view) {
        mDataBinding.pdvDraw.undo();
        updateUndoRedo();
    }

    private void onRedoClick(View view) {
        mDataBinding.pdvDraw.redo();
        updateUndoRedo();
    }

    private void onCloseClick(View view) {
        if (isSave == 1) {
            mySaveDialog.show();
        } else {
            finish();
        }
    }

    private void onCompleteClick(View view) {
        // The current grid goes through a static field, and this screen stays open underneath.
        CompletePixelCreateActivity.sRetInfo = mDataBinding.pdvDraw.getPixelDrawRetInfo();
        startActivity(CompletePixelCreateActivity.class);
    }

    private void onClearClick(View view) {
        mDataBinding.pdvDraw.clear();
    }

    private void onSaveClick(View view) {
        if (isSave == 2) {
            ToastUtils.showShort(R.string.AlreadySaved);
        } else {
            savePixel();
        }
    }

    private void onPenClick(View view) {
        clearTool();
        mDataBinding.pdvDraw.setPixelDrawMode(PixelDrawMode.PEN);
        mDataBinding.ivPen.setImageResource(R.drawable.icon_tjps_hb);
        updateToolView(mDataBinding.ivPen);
    }

    private void onEraseClick(View view) {
        clearTool();
        mDataBinding.pdvDraw.setPixelDrawMode(PixelDrawMode.ERASE);
        mDataBinding.ivEraser.setImageResource(R.drawable.icon_tjps_xpc);
        updateToolView(mDataBinding.ivEraser);
    }

    private void onFillClick(View view) {
        clearTool();
        mDataBinding.pdvDraw.setPixelDrawMode(PixelDrawMode.FILL);
        mDataBinding.ivFill.setImageResource(R.drawable.icon_tjps_yqt);
        updateToolView(mDataBinding.ivFill);
    }


    private void savePixel() {
        // The limit check runs before the loading dialog, so a refused save shows only the limit
        // message.
        if (PdDbUtil.getPdRecordsCount() >= MAX_RECORD_COUNT) {
            ToastUtils.showShort(R.string.pd_max_record_limit_tip);
            return;
        }
        showDialog(getString(R.string.saving));
        // The bitmap is taken on the main thread; the background step only writes it out and
        // updates the database.
        Bitmap drawBitmap = mDataBinding.pdvDraw.getDrawRetBitmap();
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String savePath = getSaveFilePath();
                boolean saved = ImageUtils.save(drawBitmap, savePath, Bitmap.CompressFormat.JPEG);
                if (saved) {
                    PdRecord record;
                    // On a repeat save the old image file is deleted and the same record object is
                    // filled with the new path, name and JSON.
                    if (mSaveRecord != null) {
                        FileUtils.delete(mSaveRecord.getImgPath());
                        record = mSaveRecord;
                    } else {
                        record = new PdRecord();
                        mSaveRecord = record;
                    }
                    record.setImgPath(savePath);
                    record.setName(FileUtils.getFileName(savePath));
                    record.setDataJson(mDataBinding.pdvDraw.getPixelDrawRetInfo().getSaveJson());
                    // The returned row id is narrowed to int and stored on the record, which stays
                    // in mSaveRecord for the next save.
                    long id = PdDbUtil.insert(record);
                    record.setId((int) id);
                }
                emitter.onNext(saved);
            }

            @Override
            public void accept(Boolean saved) {
                dismissDialog();
                if (saved != null && saved) {
                    isSave = 2;
                    ToastUtils.showShort(getString(R.string.save_success));
                    // Saved from the leave prompt: the screen closes once the drawing is kept.
                    if (mySaveDialog.isShowing()) {
                        mySaveDialog.dismiss();
                        finish();
                    }
                } else {
                    // A failed write sets 1, so leaving still prompts and Save can be tried again.
                    isSave = 1;
                    ToastUtils.showShort(getString(R.string.save_failure));
                }
            }
        });
    }


    /**
     * Builds a square grid of pixelCountOneRow cells per side from sBitmap; initView passes 80,
     * giving 6400 cells.
     */
    private void updatePixelDraw(int pixelCountOneRow) {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<PixelDrawRetInfo>() {

            @Override
            public void accept(PixelDrawRetInfo pixelDrawRetInfo) {
                dismissDialog();
                // The change listener is attached only after the grid is set, so loading the image
                // does not mark the drawing as edited, while every later change sets isSave to 1
                // and refreshes undo and redo.
                mDataBinding.pdvDraw.setDoChangeListener(new PixelDrawView.DoChangeListener() {
                    @Override
                    public void onDoChange() {
                        isSave = 1;
                        updateUndoRedo();
                    }
                });
            }

            @Override
            public void doBackground(ObservableEmitter<PixelDrawRetInfo> emitter) {
                PixelCell[] pixelCells = PixelDrawUtil.getPixelCell(sBitmap, pixelCountOneRow, pixelCountOneRow);
                PixelDrawRetInfo pixelDrawRetInfo = new PixelDrawRetInfo();
                pixelDrawRetInfo.pixelCells = pixelCells;
                pixelDrawRetInfo.pixelCountOneRow = pixelCountOneRow;
                // The view gets its own copy of the cells, and the original array travels on in
                // the emitted result.
                mDataBinding.pdvDraw.setPixelDatas(copyPixelCells(pixelDrawRetInfo.pixelCells), pixelDrawRetInfo.pixelCountOneRow);
                emitter.onNext(pixelDrawRetInfo);
            }
        });
    }

    /**
     * Clears the selection on all three tools, then selects the one passed in, so exactly one tool
     * shows as selected.
     */
    private void updateToolView(View view) {
        mDataBinding.ivPen.setSelected(false);
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.ivFill.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Each button's icon and enabled state both follow canUndo or canRedo; it runs after undo,
     * after redo and after each drawing change.
     */
    public final void updateUndoRedo() {
        mDataBinding.ivUndo.setImageResource(mDataBinding.pdvDraw.canUndo() ? R.drawable.icon_cx1 : R.drawable.icon_cx11);
        mDataBinding.ivRedo.setImageResource(mDataBinding.pdvDraw.canRedo() ? R.drawable.icon_cx2 : R.drawable.icon_cx22);
        mDataBinding.ivUndo.setEnabled(mDataBinding.pdvDraw.canUndo());
        mDataBinding.ivRedo.setEnabled(mDataBinding.pdvDraw.canRedo());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSaveConfirm:
                // Once saved, the confirm button does nothing and the prompt stays open; otherwise
                // savePixel closes it and the screen on success and leaves it open on failure.
                if (isSave == 2) {
                    return;
                } else {
                    savePixel();
                }
                break;
            case R.id.ivSaveCancel:
                // Cancel leaves without saving.
                mySaveDialog.dismiss();
                finish();
                break;
        }
    }
}
