/*
 * Carries one search keyword with its numeric id, recommend flag, type and a times count. The
 * one-argument constructor builds an entry from the keyword text alone and leaves every int at 0.
 * The empty constructor serves setter-based or reflective filling.
 */
package com.norlalia.store.bean;

import java.io.Serializable;

public class SearchKeyBean implements Serializable {

	private int keywordId;
	private String searchKeyword;
	private int isRecommend;
	private int keywordType;
	private int times;

	public SearchKeyBean(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}
	public SearchKeyBean() {
	}

	public int getKeywordId() {
		return keywordId;
	}

	public void setKeywordId(int keywordId) {
		this.keywordId = keywordId;
	}

	public String getSearchKeyword() {
		return searchKeyword;
	}

	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}

	public int getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}

	public int getKeywordType() {
		return keywordType;
	}

	public void setKeywordType(int keywordType) {
		this.keywordType = keywordType;
	}

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	@Override
	public String toString() {
		// The printed label is SearchKey rather than the class name, so log lines carry that
		// prefix.
		return "SearchKey [keywordId=" + keywordId + ", searchKeyword=" + searchKeyword + ", isRecommend=" + isRecommend
				+ ", keywordType=" + keywordType + ", times=" + times + "]";
	}

}
