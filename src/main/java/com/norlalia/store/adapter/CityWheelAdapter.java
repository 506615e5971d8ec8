/*
 * Supplies the region names from a list of RegionBean.RegionsEntity to a wheel widget, and
 * shortens long names for display.
 */
package com.norlalia.store.adapter;

import com.zenlelin.opp.im.widget.wheel.WheelAdapter;
import com.norlalia.store.bean.RegionBean;

import java.util.List;

public class CityWheelAdapter implements WheelAdapter {
   // Text items
   private List<RegionBean.RegionsEntity> items;
   // Length of displayed items
   private int length;
   
   /**
    * Default length
    */
   public static final int DEFAULT_LENGTH = -1;
   
   public CityWheelAdapter(List<RegionBean.RegionsEntity> items, int length) {
       this.items = items;
       // The length is stored but not read by any method in this class.
       this.length = length;
   }
   
   /**
    * Constructor
    * @param items the items
    */
   public CityWheelAdapter(List<RegionBean.RegionsEntity> items) {
       this(items, DEFAULT_LENGTH);
   }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        String textStr = items.get(index).getRegionName();
        //如果文字太长就截取一部分加"..."
		if (null != textStr && textStr.length() > 7) {
			// Names longer than 7 characters get "..." appended. A name of 8 to 11 characters is
			// kept whole and gains "...", while one of 12 or more is cut to its first 12; a
			// 15-character name becomes 12 characters plus "...".
			textStr = textStr.substring(0,textStr.length() > 11 ? 12 : textStr.length()) + "...";
		}

    	return textStr;
    }

    @Override
    public int getMaximumLength() {
        // Returns the number of items, the same value as getItemsCount, not a text length.
        return items.size();
    }
}
