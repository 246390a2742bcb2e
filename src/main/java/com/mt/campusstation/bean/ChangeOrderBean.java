/*
 * Serializable wrapper around a BoxItem list; setBoxList stores the caller's reference, so later
 * changes to that list show through the bean.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangeOrderBean implements Serializable {
    private List<BoxItem> BoxList = new ArrayList<>();

    public List<BoxItem> getBoxList() {
        return BoxList;
    }

    public void setBoxList(List<BoxItem> boxList) {
        BoxList = boxList;
    }
}
