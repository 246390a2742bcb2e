/*
 * A serializable specification option: model and explanation text, a name, a project id and a
 * boolean marker.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class SpectableDataBean implements Serializable {
    private String SpecModel;
    private String SpecExplain;
    /**
     * True and ProjectId have setters but no getters, so their values show up only when the bean
     * is serialized. True is a legal field name even though true is not.
     */
    private boolean True;
    private String Name;
    private String ProjectId;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getSpecModel() {
        return SpecModel;
    }

    public void setSpecModel(String specModel) {
        SpecModel = specModel;
    }

    public String getSpecExplain() {
        return SpecExplain;
    }

    public void setSpecExplain(String specExplain) {
        SpecExplain = specExplain;
    }

    public void setTrue(boolean value) {
        True = value;
    }
}
