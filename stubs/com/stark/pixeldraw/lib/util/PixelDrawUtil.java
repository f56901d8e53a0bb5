// Stand-in for the maker's pixel-drawing module (not served): a picture sampled into grid cells.
package com.stark.pixeldraw.lib.util;

import android.graphics.Bitmap;

import com.stark.pixeldraw.lib.view.PixelCell;

public class PixelDrawUtil {
    /** cols x rows cells, row by row, each the colour of its part of the picture; all empty for a null picture. */
    public static PixelCell[] getPixelCell(Bitmap bitmap, int cols, int rows) {
        Bitmap scaled = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, cols, rows, true);
        PixelCell[] cells = new PixelCell[cols * rows];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new PixelCell(scaled == null ? 0 : scaled.getPixel(i % cols, i / cols), 0);
        }
        return cells;
    }
}
