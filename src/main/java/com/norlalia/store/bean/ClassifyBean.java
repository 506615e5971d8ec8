/*
 * Serializable node of a category tree. Besides its own id, name, unit, image and flags, it
 * carries two lists of child nodes of the same type, cList and childs, which nothing here keeps in
 * step.
 */
package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyBean implements Serializable {

    /**
     * Flags such as categorys and releaseDisMsg are kept as strings, so callers compare text
     * rather than booleans.
     */
    private String categorys; //是否有子分类节点
    private String measureUnit;//计量单位

    private String categoryId;//分类id
    private String categoryName;//分类名称
    private String imageUrl;//图片Url
    private String releaseDisMsg;//是否为发布广告位

    public String getCategorys() {
        return categorys;
    }

    public void setCategorys(String categorys) {
        this.categorys = categorys;
    }

    public List<ClassifyBean> getcList() {
        return cList;
    }

    public void setcList(List<ClassifyBean> cList) {
        this.cList = cList;
    }

    private List<ClassifyBean> cList;//下一级列表

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }


    private List<ClassifyBean> childs;
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public String getCategoryId() {
        return categoryId;
    }

    public List<ClassifyBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ClassifyBean> childs) {
        this.childs = childs;
    }

    /**
     * Static accessor that just returns the fixed serialVersionUID of 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Keeping this at 1 lets serialized instances stay readable after compatible field changes;
     * changing it makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    public String getReleaseDisMsg() {
        return releaseDisMsg;
    }

    public void setReleaseDisMsg(String releaseDisMsg) {
        this.releaseDisMsg = releaseDisMsg;
    }

    @Override
    public String toString() {
        // Each child list is printed through its elements' toString, so the output expands the
        // whole subtree below this node; categorys is not printed.
        return "ClassifyBean [releaseDisMsg=" + releaseDisMsg + ", categoryId=" + categoryId + ", measureUnit=" + measureUnit + ", categoryName=" + categoryName
                + ", imageUrl=" + imageUrl + ", childs=" + childs + ", cList=" + cList + "]";
    }
}
