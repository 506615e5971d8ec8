/*
 * Describes a category chosen for publishing and its attributes: the category's full name, short
 * name and numeric id, plus a list of AttributesEntity rows. Each row pairs an attribute name and
 * value with an attType string and an int attTypeV. Both classes are Serializable. Serializing the
 * outer bean also writes each list element, so the nested entity must be serializable too.
 */
package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

public class PublishAttrBean implements Serializable{

	private String categoryFullName;
	private String categoryName;
	/**
	 * This is a primitive int, so an id that was never set reads as 0 rather than null.
	 */
	private int categoryId;
	private List<AttributesEntity> attributes;

	public void setCategoryFullName(String categoryFullName) {
		this.categoryFullName = categoryFullName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setAttributes(List<AttributesEntity> attributes) {
		this.attributes = attributes;
	}

	public String getCategoryFullName() {
		return categoryFullName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public List<AttributesEntity> getAttributes() {
		return attributes;
	}

	/**
	 * The class is static, so an entity can be created without an enclosing PublishAttrBean,
	 * either through the four-argument constructor or the empty one.
	 */
	public static class AttributesEntity implements Serializable {
		private String attrName;
		private String attrVal;
		private String attType;
		private int attTypeV;

		public AttributesEntity(String attrName, String attrVal, String attType, int attTypeV) {
			this.attrName = attrName;
			this.attrVal = attrVal;
			this.attType = attType;
			this.attTypeV = attTypeV;
		}

		/**
		 * The no-argument constructor lets setter-based or reflective code build an entity and
		 * fill it field by field.
		 */
		public AttributesEntity() {
		}

		public void setAttrName(String attrName) {
			this.attrName = attrName;
		}

		public void setAttrVal(String attrVal) {
			this.attrVal = attrVal;
		}

		public void setAttType(String attType) {
			this.attType = attType;
		}

		public void setAttTypeV(int attTypeV) {
			this.attTypeV = attTypeV;
		}

		public String getAttrName() {
			return attrName;
		}

		public String getAttrVal() {
			return attrVal;
		}

		public String getAttType() {
			return attType;
		}

		public int getAttTypeV() {
			return attTypeV;
		}
	}
}
