package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * Latest app version: vesion is "versionCode,fileSize", updateUrl the download address and name
 * the file name to save it under.
 */
public class APKInfoBean implements Serializable {

    /**
     * Example: "15,2048000" splits at the comma into version code 15 and file size 2048000.
     */
    private String vesion;
    private String updateUrl;
    private String name;

    public String getVesion() {
        return vesion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getName() {
        return name;
    }
}
