/*
 * A mutable pair of a type label and a list of files. files stays null until setFiles is called,
 * which stores the given list reference directly.
 */
package com.mt.campusstation.okhttp;

import java.io.File;
import java.util.List;

/**
 * Files sent together under one form field name.
 */
public class FileEntity {
    private String fileType;
    private List<File> files;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }
}
