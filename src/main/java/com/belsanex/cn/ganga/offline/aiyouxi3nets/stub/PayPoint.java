/*
 * Immutable record of one data line of paypoints.txt, with fields in the file's column order.
 * PayManager builds it, and PayHandler sends its productCode to EgamePay.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

/**
 * One pay point of the channel: its price in fen, the Egame tool alias (productCode) and the
 * game's name for the purchase (productKey). repeatCount is the number of payments it takes.
 */
final class PayPoint {
	final int id;
	final int repeatCount;
	final int price;
	final String productCode;
	final String productKey;
	final String description;

	PayPoint(int id, int repeatCount, int price, String productCode, String productKey, String description) {
		this.id = id;
		this.repeatCount = repeatCount;
		this.price = price;
		this.productCode = productCode;
		this.productKey = productKey;
		this.description = description;
	}
}
