package com.mt.campusstation.utils.weight.entity;

import java.io.Serializable;

/**
 * One file of the preview: its path or url, and its type (1 is an image).
 */
public class FileEntity implements Serializable {

    private String path;
    private int type;

    public FileEntity(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
