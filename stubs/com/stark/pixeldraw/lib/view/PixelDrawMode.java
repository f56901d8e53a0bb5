// Stand-in for the maker's pixel-drawing module (not served): what a touch does to the grid.
package com.stark.pixeldraw.lib.view;

public enum PixelDrawMode {
    PEN, ERASE, FILL
}
