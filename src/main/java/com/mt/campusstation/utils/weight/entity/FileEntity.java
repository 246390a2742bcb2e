package com.mt.campusstation.utils.weight.entity;

import java.io.Serializable;

/**
 * One file shown by the preview screen: its type (1 is an image) and its local path or URL.
 */
public class FileEntity implements Serializable {

    private int type;
    private String path;

    public FileEntity(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
