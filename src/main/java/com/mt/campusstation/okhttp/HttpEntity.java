/*
 * Holds the parts of one API request (tag, parameter map, JSON body, cache key and upload files)
 * that HttpUtils turns into OkHttp requests. The request address is the base API address plus the
 * current tag. It is rebuilt only inside setMap and setJsonObject, so setTag must be called before
 * them. getUrl stays null if neither setter is called.
 */
package com.mt.campusstation.okhttp;

import com.mt.campusstation.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpEntity {

    private String url;
    private String tag = "";
    private String cache = "";
    private String jsonObject;

    public String getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(String jsonObject) {
        this.jsonObject = jsonObject;
        // Uses the tag as it is at this moment, so a later setTag does not change url.
        url = "http://apis.backend.example/api/" + tag;
    }

    public String getCache() {
        return cache;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Map getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        // A null map keeps the existing map, but url is still rebuilt from the tag.
        if (map != null) {
            this.map = map;
        }
        url = "http://apis.backend.example/api/" + tag;
    }

    private Map<String, String> map = new HashMap<>();

    public List<FileEntity> getFiles() {
        return files;
    }

    public void setFiles(List<FileEntity> files) {
        // A null or empty list leaves the current files in place instead of clearing them.
        if (!AppUtils.isNullOrEmpty(files)) {
            this.files.clear();
            for (FileEntity file : files) {
                addFile(file);
            }
        }

    }

    public void addFiles(List<FileEntity> files) {
        if (!AppUtils.isNullOrEmpty(files)) {
            for (FileEntity file : files) {
                addFile(file);
            }
        }
    }

    public void addFile(FileEntity file) {
        // Skips null entries and entries whose file list AppUtils reports as null or empty.
        if (file == null || AppUtils.isNullOrEmpty(file.getFiles())) {
            return;
        }
        if (files == null) {
            files = new ArrayList<>();
        }
        files.add(file);
    }

    private List<FileEntity> files = new ArrayList<>();

}
