package com.mt.campusstation.bean;

/**
 * A uniform ordering project (batch) of a grade.
 */
public class ProjectListBean extends BaseEntity {
    private String ProjectId;
    private String ProjectName;

    public String getProjectId() {
        return ProjectId;
    }

    public String getProjectName() {
        return ProjectName;
    }
}
