// Stand-in for the maker's pixel-drawing module (not served): one cell of the grid, 0 being empty.
package com.stark.pixeldraw.lib.view;

public class PixelCell {
    public int color;
    public int number;

    public PixelCell(int color, int number) {
        this.color = color;
        this.number = number;
    }

    public PixelCell copy() {
        return new PixelCell(color, number);
    }
}
