/*
 * One page of product results: the Page paging details and the ProductBean list for that page.
 */
package com.norlalia.store.bean.source;

import com.norlalia.store.bean.Page;
import com.norlalia.store.bean.ProductBean;

import java.util.List;

public class PageListDto {

	public Page page;
	public List<ProductBean> products;

}
