// Stand-in for the maker's pixel-drawing module (not served): a saved drawing.
package com.stark.pixeldraw.lib.db;

public class PdRecord {
    int id;
    String name;
    String imgPath;
    String dataJson;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
