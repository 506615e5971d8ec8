/*
 * A page of favorites of one favoriteType for a userId, with its paging details.
 */
package com.norlalia.store.bean.user;

import com.norlalia.store.bean.Page;

import java.util.List;

public class CollectionListDto {

	public List<CollectionBean> favorites;
	public String favoriteType;
	public String userId;
	public Page page;

}
