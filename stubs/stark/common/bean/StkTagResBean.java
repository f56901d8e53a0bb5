// Stand-in for the maker's tag bean (not served): a child tag with its resources.
package stark.common.bean;

import java.util.List;

public class StkTagResBean {
    private String hashid;
    private List<StkResBean> dataList;

    public String getHashid() {
        return hashid;
    }

    public List<StkResBean> getDataList() {
        return dataList;
    }
}
