/*
 * Wraps the list of regions parsed from a region JSON reply; CityDialog fills its wheels from
 * these lists. Each RegionsEntity carries a string id and a display name.
 */
package com.norlalia.store.bean;

import com.norlalia.store.activity.purchase.enums.AddressLevelEnum;

import java.io.Serializable;
import java.util.List;

public class RegionBean implements Serializable {


	private List<RegionsEntity> regions;

	public void setRegions(List<RegionsEntity> regions) {
		this.regions = regions;
	}

	public List<RegionsEntity> getRegions() {
		return regions;
	}

	public static class RegionsEntity implements Serializable {
		private String regionId;
		private String regionName;

		/**
		 * This field is public and starts as COUNTRY for every new entity. Nothing in this class
		 * changes it, so callers assign it directly when a region sits at another level.
		 */
		public AddressLevelEnum levelEnum = AddressLevelEnum.COUNTRY;

		public void setRegionId(String regionId) {
			this.regionId = regionId;
		}

		public void setRegionName(String regionName) {
			this.regionName = regionName;
		}

		public String getRegionId() {
			return regionId;
		}

		public String getRegionName() {
			return regionName;
		}



	}
}
