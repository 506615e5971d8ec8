/*
 * One page of customization results: the CustomBean list plus the Page paging details.
 */
package com.norlalia.store.bean.source;

import com.norlalia.store.bean.CustomBean;
import com.norlalia.store.bean.Page;

import java.util.List;

public class CustomPage {

	public List<CustomBean> customizations;
	public Page page;

}
