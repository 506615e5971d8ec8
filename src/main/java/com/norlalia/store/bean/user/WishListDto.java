/*
 * Same shape as CollectionListDto, except that the favorites list is named wishList.
 */
package com.norlalia.store.bean.user;

import com.norlalia.store.bean.Page;

import java.util.List;

public class WishListDto {

	public List<CollectionBean> wishList;
	public String favoriteType;
	public String userId;
	public Page page;
}
