// Stand-in for the maker's pixel-drawing module (not served): one colour of a picture.
package com.stark.pixeldraw.lib.view;

public class PixelColorMaterial {
    public final int color;
    public final int number;
    public int count;

    public PixelColorMaterial(int color, int number) {
        this.color = color;
        this.number = number;
    }
}
