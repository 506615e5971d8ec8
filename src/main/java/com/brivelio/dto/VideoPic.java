package com.brivelio.dto;

import java.io.Serializable;

/**
 * One attachment of a remark; type 1 is a picture, picPath a local path or a URL.
 */
public class VideoPic implements Serializable {
    private int type;
    /**
     * RemarkImgAdapter treats any path that checkURL rejects as a local file.
     */
    private String picPath;

    public void setType(int type) {
        this.type = type;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
