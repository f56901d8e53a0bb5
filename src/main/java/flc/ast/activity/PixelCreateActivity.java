/*
 * Runs a pixel-art editor: initView builds the canvas from the static pixelDatas and
 * pixelCountOneRow, then wires the color palette, the leave prompt and the tool buttons to the
 * draw view pdvDraw, which takes the user's edits. The static perform methods let the listener
 * classes reach the private click handlers. The isSave field ties leaving, finishing and saving
 * together. The code treats 0 as nothing edited (Complete only shows a toast), 1 as work to keep
 * (Back raises the save prompt) and 2 as already saved (Save only shows a toast). savePixel writes
 * a JPEG and a database record in background work and reports the outcome back into isSave.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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
import com.stark.pixeldraw.lib.view.PixelCell;
import com.stark.pixeldraw.lib.view.PixelDrawMode;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPixelCreateBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PixelCreateActivity extends BaseAc<ActivityPixelCreateBinding> {
    /**
     * Row width of the incoming picture, read once by CreateCanvas together with pixelDatas.
     */
    public static int pixelCountOneRow;
    /**
     * One color per cell of the incoming picture; a null or empty array makes CreateCanvas use a
     * blank 32x32 grid instead.
     */
    public static int[] pixelDatas;
    /**
     * savePixel refuses to save once the database already holds this many records.
     */
    private static final int MAX_RECORD_COUNT = 100;
    /**
     * Copies of the last canvas input kept by CreateCanvas; when the blank fallback is used they
     * still hold null and the incoming row width, not the fallback grid.
     */
    private static PixelCell[] sPixelCells;
    private static int sPixelCountOneRow;
    public int isSave = 0;
    private PixelDrawColorAdapter mColorAdapter;
    /**
     * Record created by the first successful save; each later save reuses this object and replaces
     * its image file.
     */
    private PdRecord mSaveRecord;
    /**
     * Leave prompt built once in initView; only onBackClick shows it.
     */
    private Dialog mySaveDialog;

    /**
     * Turns each incoming color into a PixelCell whose second argument is 0, then hands the grid
     * and row width to the draw view.
     */
    private void CreateCanvas() {
        PixelCell[] cells = pixelDatas != null && pixelDatas.length > 0 ? new PixelCell[pixelDatas.length] : null;
        if (cells != null) {
            for (int i = 0; i < pixelDatas.length; i++) {
                cells[i] = new PixelCell(pixelDatas[i], 0);
            }
        }
        sPixelCells = cells;
        int countOneRow = pixelCountOneRow;
        sPixelCountOneRow = countOneRow;

        // Fall back to an empty 32x32 canvas
        if (cells == null || cells.length == 0) {
            int initColor = 0;
            cells = new PixelCell[1024];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = new PixelCell(initColor, 0);
            }
            countOneRow = 32;
        }
        mDataBinding.pdvDraw.setPixelDatas(cells, countOneRow);

        // The change listener is attached one second after setPixelDatas, on the thread that ran
        // initView, so it is not registered while the canvas is first loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.pdvDraw.setDoChangeListener(new DoChangeListener(PixelCreateActivity.this));
            }
        }, 1000);
    }

    /**
     * Builds but does not show the non-cancelable prompt, sized to 85% of screen width; both
     * buttons report to this activity's onClick. Example: a 1080-pixel-wide screen gives a
     * 918-pixel dialog.
     */
    private void SaveDialog() {
        mySaveDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_clip_save, null);
        mySaveDialog.setContentView(view);
        mySaveDialog.setCancelable(false);
        Window window = mySaveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.85);
        window.setAttributes(attributes);
        TextView tvCancel = view.findViewById(R.id.ivSaveCancel);
        tvCancel.setOnClickListener(this);
        TextView tvConfirm = view.findViewById(R.id.ivSaveConfirm);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Puts all three tool buttons back on their inactive icons so the calling handler can then
     * switch on just the chosen one.
     */
    private void clearTool() {
        mDataBinding.ivPen.setImageResource(R.drawable.icon_tjps_hb2);
        mDataBinding.ivEraser.setImageResource(R.drawable.icon_tjps_xpc2);
        mDataBinding.ivFill.setImageResource(R.drawable.icon_tjps_yqt2);
    }

    // Entry points used by the click listener classes
    public static void performRedoClick(PixelCreateActivity activity, View view) {
        activity.onRedoClick(view);
    }

    public static void performBackClick(PixelCreateActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * Span count is size/2+1, so the palette fits in at most two rows: 10 colors give 6 columns,
     * laid out as 6 and 4. The draw view then starts with the adapter's selected color, so pdvDraw
     * must already be set up.
     */
    private void getColor() {
        List<PdColorBean> colorList = PdDataProvider.getColorList();
        GridLayoutManager layoutManager = new GridLayoutManager(this, (colorList.size()/2)+1);
        mDataBinding.rvColor.setLayoutManager(layoutManager);
        mColorAdapter = new PixelDrawColorAdapter();
        mColorAdapter.setOnItemClickListener(this);
        mColorAdapter.setNewInstance(colorList);
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mDataBinding.pdvDraw.setCurCellColor(mColorAdapter.getSelectedColor());
    }

    /**
     * Path is the external-first files directory, "/image", a string resource, the current time in
     * milliseconds and another string resource; the timestamp keeps names apart for saves made in
     * different milliseconds.
     */
    private String getSaveFilePath() {
        return new StringBuilder(PathUtils.getFilesPathExternalFirst() + "/image" + getString(R.string.xie)).append(System.currentTimeMillis()).append(getString(R.string.jpg)).toString();
    }

    public static void performPenClick(PixelCreateActivity activity, View view) {
        activity.onPenClick(view);
    }

    public static void performFillClick(PixelCreateActivity activity, View view) {
        activity.onFillClick(view);
    }

    public static void performEraseClick(PixelCreateActivity activity, View view) {
        activity.onEraseClick(view);
    }

    public static void performSaveClick(PixelCreateActivity activity, View view) {
        activity.onSaveClick(view);
    }

    public static void performClearClick(PixelCreateActivity activity, View view) {
        activity.onClearClick(view);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The canvas comes first because getColor sets the pen color on the draw view, and the
        // dialog is built before any back click can show it.
        CreateCanvas();
        getColor();
        SaveDialog();
        mDataBinding.ivBack.setOnClickListener(new ToolClickListener(this, 0));
        // Undo and redo start enabled only if the draw view already has history after the canvas
        // is set.
        mDataBinding.ivUndo.setEnabled(mDataBinding.pdvDraw.canUndo());
        mDataBinding.ivUndo.setOnClickListener(new ActionClickListener(this, 0));
        mDataBinding.ivRedo.setEnabled(mDataBinding.pdvDraw.canRedo());
        mDataBinding.ivRedo.setOnClickListener(new ToolClickListener(this, 1));
        mDataBinding.tvComplete.setOnClickListener(new ActionClickListener(this, 1));
        mDataBinding.tvClear.setOnClickListener(new ToolClickListener(this, 2));
        mDataBinding.tvSave.setOnClickListener(new ActionClickListener(this, 2));
        mDataBinding.ivPen.setOnClickListener(new ToolClickListener(this, 3));
        mDataBinding.ivEraser.setOnClickListener(new ActionClickListener(this, 3));
        mDataBinding.ivFill.setOnClickListener(new ToolClickListener(this, 4));

        // Marks the pen button as selected without calling setPixelDrawMode.
        updateToolView(mDataBinding.ivPen);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_create;
    }

    private void onBackClick(View v) {
        // Only state 1 raises the prompt; states 0 and 2 leave at once.
        if (isSave == 1) {
            mySaveDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel discards the work: it closes the prompt and the screen without saving.
            case R.id.ivSaveCancel:
                mySaveDialog.dismiss();
                finish();
                break;
            case R.id.ivSaveConfirm:
                // Confirm saves unless already saved; on success savePixel itself closes the
                // prompt and the screen.
                if (isSave != 2) {
                    savePixel();
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The whole list is refreshed only when the selection actually moved, but the draw view
        // and the ivColor swatch get the selected color on every tap.
        if (mColorAdapter.selectedPosition != position) {
            mColorAdapter.selectedPosition = position;
            mColorAdapter.notifyDataSetChanged();
        }

        mDataBinding.pdvDraw.setCurCellColor(mColorAdapter.getSelectedColor());
        ColorDrawable colorDrawable = new ColorDrawable(mColorAdapter.getSelectedColor());
        mDataBinding.ivColor.setImageDrawable(colorDrawable);
    }

    private void onUndoClick(View v) {
        mDataBinding.pdvDraw.undo();
        updateUndoRedo();
    }

    private void onRedoClick(View v) {
        mDataBinding.pdvDraw.redo();
        updateUndoRedo();
    }

    private void onCompleteClick(View v) {
        if (isSave == 0) {
            ToastUtils.showShort(R.string.NotEdited);
        } else {
            // The result travels through a static field, which must be set before the next screen
            // starts.
            CompletePixelCreateActivity.sRetInfo = mDataBinding.pdvDraw.getPixelDrawRetInfo();
            startActivity(CompletePixelCreateActivity.class);
        }
    }

    private void onClearClick(View v) {
        // Clearing goes through the draw view only; isSave is not changed here.
        mDataBinding.pdvDraw.clear();
    }

    private void onSaveClick(View v) {
        // Saving again while the state is 2 is refused with a toast and writes nothing.
        if (isSave == 2) {
            ToastUtils.showShort(R.string.AlreadySaved);
        } else {
            savePixel();
        }
    }

    /**
     * Each tool handler follows the same order: reset all icons, set the draw mode, show this
     * tool's active icon, move the selection highlight.
     */
    private void onPenClick(View v) {
        clearTool();
        mDataBinding.pdvDraw.setPixelDrawMode(PixelDrawMode.PEN);
        mDataBinding.ivPen.setImageResource(R.drawable.icon_tjps_hb);
        updateToolView(mDataBinding.ivPen);
    }

    private void onEraseClick(View v) {
        clearTool();
        mDataBinding.pdvDraw.setPixelDrawMode(PixelDrawMode.ERASE);
        mDataBinding.ivEraser.setImageResource(R.drawable.icon_tjps_xpc);
        updateToolView(mDataBinding.ivEraser);
    }

    private void onFillClick(View v) {
        clearTool();
        mDataBinding.pdvDraw.setPixelDrawMode(PixelDrawMode.FILL);
        mDataBinding.ivFill.setImageResource(R.drawable.icon_tjps_yqt);
        updateToolView(mDataBinding.ivFill);
    }

    public static void performUndoClick(PixelCreateActivity activity, View view) {
        activity.onUndoClick(view);
    }

    public static void performCompleteClick(PixelCreateActivity activity, View view) {
        activity.onCompleteClick(view);
    }

    private void savePixel() {
        // The limit is checked before anything is written; at 100 or more stored records nothing
        // is saved and isSave keeps its value.
        if (PdDbUtil.getPdRecordsCount() >= MAX_RECORD_COUNT) {
            ToastUtils.showShort(R.string.pd_max_record_limit_tip);
            return;
        }

        showDialog(getString(R.string.saving));
        // The bitmap is taken before the background work starts, so later edits do not change what
        // is saved.
        Bitmap bitmap = mDataBinding.pdvDraw.getDrawRetBitmap();
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String filePath = getSaveFilePath();
                // The database is touched only when writing the JPEG succeeded.
                boolean ret = ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG);
                if (ret) {
                    PdRecord record;
                    // On a repeat save the previous image file is deleted and the same record gets
                    // the new path, name and JSON before insert; the id returned by insert is
                    // stored back on it.
                    if (mSaveRecord != null) {
                        FileUtils.delete(mSaveRecord.getImgPath());
                        record = mSaveRecord;
                    } else {
                        record = new PdRecord();
                        mSaveRecord = record;
                    }
                    record.setImgPath(filePath);
                    record.setName(FileUtils.getFileName(filePath));
                    record.setDataJson(mDataBinding.pdvDraw.getPixelDrawRetInfo().getSaveJson());
                    long id = PdDbUtil.insert(record);
                    record.setId((int) id);
                }
                // A false result is emitted too, so accept runs after every attempt and closes the
                // loading dialog.
                emitter.onNext(ret);
            }

            @Override
            public void accept(Boolean ret) {
                dismissDialog();
                // A null or false result counts as failure and sets isSave to 1, so Back will
                // prompt again.
                if (ret != null && ret) {
                    isSave = 2;
                    ToastUtils.showShort(getString(R.string.save_success));
                    // Saved from the leave prompt: the screen closes once the drawing is kept.
                    if (mySaveDialog.isShowing()) {
                        mySaveDialog.dismiss();
                        finish();
                    }
                } else {
                    isSave = 1;
                    ToastUtils.showShort(getString(R.string.save_failure));
                }
            }
        });
    }

    /**
     * Exactly one of the three tool buttons ends up selected: the one passed in.
     */
    private void updateToolView(View view) {
        mDataBinding.ivPen.setSelected(false);
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.ivFill.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Icon and enabled state both follow canUndo and canRedo, so each button shows its alternate
     * icon whenever it is disabled.
     */
    public final void updateUndoRedo() {
        mDataBinding.ivUndo.setImageResource(mDataBinding.pdvDraw.canUndo() ? R.drawable.icon_cx1 : R.drawable.icon_cx11);
        mDataBinding.ivRedo.setImageResource(mDataBinding.pdvDraw.canRedo() ? R.drawable.icon_cx2 : R.drawable.icon_cx22);
        mDataBinding.ivUndo.setEnabled(mDataBinding.pdvDraw.canUndo());
        mDataBinding.ivRedo.setEnabled(mDataBinding.pdvDraw.canRedo());
    }
}
