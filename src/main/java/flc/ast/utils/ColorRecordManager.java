/*
 * Stores colour records in one JSON file under the app's files directory. Each call reads or
 * rewrites the whole file, so every instance, including one made with new, sees the same records.
 */
package flc.ast.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.ColorRecordBean;

/**
 * The colour records, kept newest first as a JSON list in a file of the app's own.
 */
public class ColorRecordManager {
    private static final ColorRecordManager INSTANCE = new ColorRecordManager();

    public static ColorRecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the list, puts the record at index 0 and writes it all back; adding A then B stores
     * [B, A].
     */
    public void add(ColorRecordBean record) {
        List<ColorRecordBean> list = getCollectList();
        list.add(0, record);
        FileIOUtils.writeFileFromString(file(), GsonUtils.toJson(list));
    }

    public List<ColorRecordBean> getCollectList() {
        // A null parse result, as for a missing or empty file, becomes a fresh ArrayList, so
        // callers may add to what they get.
        List<ColorRecordBean> list = GsonUtils.fromJson(FileIOUtils.readFile2String(file()), GsonUtils.getListType(ColorRecordBean.class));
        return list == null ? new ArrayList<>() : list;
    }

    public void delAll() {
        FileUtils.delete(file());
    }

    private static File file() {
        return new File(Utils.getApp().getFilesDir(), "color_records.json");
    }
}
