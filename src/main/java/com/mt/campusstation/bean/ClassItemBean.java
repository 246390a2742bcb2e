/*
 * A selectable entry for a list: an id and a name, plus a flag the screen toggles. The strings
 * start as null and the flag as false.
 */
package com.mt.campusstation.bean;

/**
 * A class offered for a work, and whether it is chosen.
 */
public class ClassItemBean {

    private String classId;
    private String className;
    private boolean isTrue;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }
}
