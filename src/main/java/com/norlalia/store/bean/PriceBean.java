/*
 * Holds one wholesale price row as three strings: an id, the quantity text in quantiry and the
 * price text. It has plain getters and setters and a toString for logs, and it is Serializable, so
 * Java serialization can write it.
 */
package com.norlalia.store.bean;

import java.io.Serializable;

public class PriceBean implements Serializable {

	private String wholesalePriceId;
	private String quantiry;
	private String price;

	public String getWholesalePriceId() {
		return wholesalePriceId;
	}

	public void setWholesalePriceId(String wholesalePriceId) {
		this.wholesalePriceId = wholesalePriceId;
	}

	public String getQuantiry() {
		return quantiry;
	}

	public void setQuantiry(String quantiry) {
		this.quantiry = quantiry;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public String toString() {
		// Every field is printed even when null, because string concatenation renders null as the
		// text null.
		return "PriceBean [wholesalePriceId=" + wholesalePriceId + ", quantiry=" + quantiry + ", price=" + price + "]";
	}

}
