// Stand-in for the maker's pixel-drawing module (not served): the grid view, drawn by touch, with undo.
package com.stark.pixeldraw.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class PixelDrawView extends View {
    private static final int BITMAP_CELL = 20;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Deque<int[]> mUndo = new ArrayDeque<>();
    private final Deque<int[]> mRedo = new ArrayDeque<>();
    private PixelCell[] mCells = new PixelCell[0];
    private int mCountOneRow = 1;
    private PixelDrawMode mMode = PixelDrawMode.PEN;
    private int mCurColor;
    private boolean mShowGridLine = true;
    private boolean mShowColorNum;
    private int[] mStrokeStart;
    private DoChangeListener mListener;

    public interface DoChangeListener {
        void onDoChange();
    }

    public PixelDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** May run off the main thread: it only asks for a redraw. */
    public void setPixelDatas(PixelCell[] cells, int countOneRow) {
        mCells = cells;
        mCountOneRow = countOneRow;
        mUndo.clear();
        mRedo.clear();
        postInvalidate();
    }

    /** Shows a finished picture, which touches do not change. */
    public void setPixelDrawRetInfo(PixelDrawRetInfo info) {
        setEnabled(false);
        setPixelDatas(info.pixelCells, info.pixelCountOneRow);
    }

    public PixelDrawRetInfo getPixelDrawRetInfo() {
        PixelDrawRetInfo info = new PixelDrawRetInfo();
        info.pixelCells = new PixelCell[mCells.length];
        for (int i = 0; i < mCells.length; i++) info.pixelCells[i] = mCells[i].copy();
        info.pixelCountOneRow = mCountOneRow;
        return info;
    }

    public void setCurCellColor(int color) {
        mCurColor = color;
    }

    public void setPixelDrawMode(PixelDrawMode mode) {
        mMode = mode;
    }

    public void setDoChangeListener(DoChangeListener listener) {
        mListener = listener;
    }

    public boolean isShowGridLine() {
        return mShowGridLine;
    }

    public void setShowGridLine(boolean show) {
        mShowGridLine = show;
        invalidate();
    }

    public boolean isShowColorNum() {
        return mShowColorNum;
    }

    public void setShowColorNum(boolean show) {
        mShowColorNum = show;
        invalidate();
    }

    public boolean canUndo() {
        return !mUndo.isEmpty();
    }

    public boolean canRedo() {
        return !mRedo.isEmpty();
    }

    public void undo() {
        if (!canUndo()) return;
        mRedo.push(colors());
        setColors(mUndo.pop());
    }

    public void redo() {
        if (!canRedo()) return;
        mUndo.push(colors());
        setColors(mRedo.pop());
    }

    public void clear() {
        int[] before = colors();
        for (PixelCell cell : mCells) cell.color = 0;
        changed(before);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) mStrokeStart = colors();
        float size = cellSize();
        int col = (int) (event.getX() / size);
        int row = (int) (event.getY() / size);
        if (event.getX() >= 0 && event.getY() >= 0 && col < mCountOneRow && row < rows()) {
            int i = row * mCountOneRow + col;
            if (mMode == PixelDrawMode.FILL) {
                fill(i, mCells[i].color);
            } else {
                mCells[i].color = mMode == PixelDrawMode.PEN ? mCurColor : 0;
            }
            invalidate();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) changed(mStrokeStart);
        return true;
    }

    /** Paints start and every cell of colour from joined to it side by side. */
    private void fill(int start, int from) {
        if (from == mCurColor) return;
        Deque<Integer> todo = new ArrayDeque<>();
        todo.push(start);
        while (!todo.isEmpty()) {
            int i = todo.pop();
            if (mCells[i].color != from) continue;
            mCells[i].color = mCurColor;
            int col = i % mCountOneRow;
            if (col > 0) todo.push(i - 1);
            if (col < mCountOneRow - 1) todo.push(i + 1);
            if (i >= mCountOneRow) todo.push(i - mCountOneRow);
            if (i + mCountOneRow < mCells.length) todo.push(i + mCountOneRow);
        }
    }

    private void changed(int[] before) {
        if (Arrays.equals(before, colors())) return;
        mUndo.push(before);
        mRedo.clear();
        invalidate();
        if (mListener != null) mListener.onDoChange();
    }

    private int[] colors() {
        int[] colors = new int[mCells.length];
        for (int i = 0; i < colors.length; i++) colors[i] = mCells[i].color;
        return colors;
    }

    private void setColors(int[] colors) {
        for (int i = 0; i < colors.length; i++) mCells[i].color = colors[i];
        invalidate();
    }

    private int rows() {
        return mCells.length / mCountOneRow;
    }

    private float cellSize() {
        return Math.min((float) getWidth() / mCountOneRow, (float) getHeight() / Math.max(rows(), 1));
    }

    /** The grid as shown, on white, BITMAP_CELL pixels a cell. */
    public Bitmap getDrawRetBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(mCountOneRow * BITMAP_CELL, rows() * BITMAP_CELL, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawCells(canvas, BITMAP_CELL);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCells(canvas, cellSize());
    }

    private void drawCells(Canvas canvas, float size) {
        Map<Integer, Integer> numbers = new HashMap<>();
        if (mShowColorNum) {
            PixelDrawRetInfo info = new PixelDrawRetInfo();
            info.pixelCells = mCells;
            for (PixelColorMaterial material : info.getColorMaterialList()) numbers.put(material.color, material.number);
        }
        mPaint.setTextSize(size / 2);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mCells.length; i++) {
            float left = i % mCountOneRow * size;
            float top = i / mCountOneRow * size;
            int color = mCells[i].color;
            mPaint.setStyle(Paint.Style.FILL);
            if (color != 0) {
                mPaint.setColor(color);
                canvas.drawRect(left, top, left + size, top + size, mPaint);
            }
            if (numbers.containsKey(color)) {
                mPaint.setColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
                canvas.drawText(String.valueOf(numbers.get(color)), left + size / 2, top + size * 0.7f, mPaint);
            }
            if (mShowGridLine) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.LTGRAY);
                canvas.drawRect(left, top, left + size, top + size, mPaint);
            }
        }
    }
}
