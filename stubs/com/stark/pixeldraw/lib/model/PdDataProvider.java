// Stand-in for the maker's pixel-drawing module (not served): the palette.
package com.stark.pixeldraw.lib.model;

import java.util.ArrayList;
import java.util.List;

public class PdDataProvider {
    private static final int[] COLORS = {0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
            0xFF8BC34A, 0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFFE91E63, 0xFF795548,
            0xFFFFCCBC, 0xFF5337FE};

    public static List<PdColorBean> getColorList() {
        List<PdColorBean> list = new ArrayList<>();
        for (int color : COLORS) list.add(new PdColorBean(color));
        return list;
    }
}
