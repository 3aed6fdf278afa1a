// Stand-in for the host SDK's order handed to a pay adapter.
package com.drateno.sdk.adapter.entity;

public class ChannelPayInfo {
	private final String orderId;
	private final double productPrice;
	private final String productName;

	public ChannelPayInfo(String orderId, double productPrice, String productName) {
		this.orderId = orderId;
		this.productPrice = productPrice;
		this.productName = productName;
	}

	public String getOrderId() {
		return orderId;
	}

	public double getProductPrice() {
		return productPrice;
	}

	public String getProductName() {
		return productName;
	}
}
