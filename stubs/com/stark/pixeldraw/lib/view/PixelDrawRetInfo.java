// Stand-in for the maker's pixel-drawing module (not served): a drawn grid.
package com.stark.pixeldraw.lib.view;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PixelDrawRetInfo {
    public PixelCell[] pixelCells;
    public int pixelCountOneRow;

    /** Each colour of the picture (empty cells left out), numbered from 1 in order of first use, with its cell count. */
    public List<PixelColorMaterial> getColorMaterialList() {
        Map<Integer, PixelColorMaterial> materials = new LinkedHashMap<>();
        for (PixelCell cell : pixelCells) {
            if (cell.color == 0) continue;
            PixelColorMaterial material = materials.get(cell.color);
            if (material == null) {
                material = new PixelColorMaterial(cell.color, materials.size() + 1);
                materials.put(cell.color, material);
            }
            material.count++;
        }
        return new ArrayList<>(materials.values());
    }

    public String getSaveJson() {
        return new Gson().toJson(this);
    }
}
