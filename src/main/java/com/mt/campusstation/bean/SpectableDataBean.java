package com.mt.campusstation.bean;

import java.io.Serializable;

public class SpectableDataBean implements Serializable {
    private String SpecModel;
    private String SpecExplain;
    private boolean True;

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

    public boolean isTrue() {
        return True;
    }

    public void setTrue(boolean value) {
        True = value;
    }
}
