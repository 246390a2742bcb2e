/*
 * Serializable, read-only description of a clothing project. Its id, title, time, explanation and
 * status are all Strings, so any parsing of the time or status is left to callers.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class ProjectInfoBean implements Serializable {
    private String ClothesProjectID;
    private String ProjectTitle;
    private String ProjectTime;
    private String ProjectExplain;
    private String ProjectStatus;

    public String getClothesProjectID() {
        return ClothesProjectID;
    }

    public String getProjectTitle() {
        return ProjectTitle;
    }

    public String getProjectTime() {
        return ProjectTime;
    }

    public String getProjectExplain() {
        return ProjectExplain;
    }

    public String getProjectStatus() {
        return ProjectStatus;
    }
}
