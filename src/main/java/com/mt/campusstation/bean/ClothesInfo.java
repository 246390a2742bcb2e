/*
 * A serializable bean for uniform ordering data that has getters only. The same type stands for a
 * project, a class, or a student with an order id and mobile, and it nests itself through Data,
 * ListClass and ListProject, so one object can carry a whole tree. Buy and NoBuy are ints and read
 * 0 when absent. CanEdit is a String, so callers compare its text rather than test a boolean.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.List;

public class ClothesInfo implements Serializable {
    private String ProjectId;
    private String ProjectName;
    private String CanEdit;
    private String ClassId;
    private String ClassName;
    private String StudentId;
    private String Name;
    private String Mobile;
    private String OrderID;
    private int Buy;
    private int NoBuy;
    private List<ClothesInfo> Data;
    private List<ClothesInfo> ListClass;
    private List<ClothesInfo> ListProject;

    public String getProjectId() {
        return ProjectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getCanEdit() {
        return CanEdit;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getName() {
        return Name;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getOrderID() {
        return OrderID;
    }

    public int getBuy() {
        return Buy;
    }

    public int getNoBuy() {
        return NoBuy;
    }

    public List<ClothesInfo> getData() {
        return Data;
    }

    public List<ClothesInfo> getListClass() {
        return ListClass;
    }

    public List<ClothesInfo> getListProject() {
        return ListProject;
    }
}
