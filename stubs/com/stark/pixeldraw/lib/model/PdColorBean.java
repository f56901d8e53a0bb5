// Stand-in for the maker's pixel-drawing module (not served): one palette colour.
package com.stark.pixeldraw.lib.model;

public class PdColorBean {
    public final int color;

    public PdColorBean(int color) {
        this.color = color;
    }
}
