package r6;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import q6.a_2;

/**
 * The colour records, kept newest first as a JSON list in a file of the app's own.
 */
public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public void add(a_2 record) {
        List<a_2> list = getCollectList();
        list.add(0, record);
        FileIOUtils.writeFileFromString(file(), GsonUtils.toJson(list));
    }

    public List<a_2> getCollectList() {
        List<a_2> list = GsonUtils.fromJson(FileIOUtils.readFile2String(file()), GsonUtils.getListType(a_2.class));
        return list == null ? new ArrayList<>() : list;
    }

    public void delAll() {
        FileUtils.delete(file());
    }

    private static File file() {
        return new File(Utils.getApp().getFilesDir(), "color_records.json");
    }
}
