// Stand-in for the in-app billing helper's Purchase: no billing service is reached here.
package com.mp2.guitarriffs50;

public class Purchase {
	/**
	 * Only the SKU here; the helper's Purchase also carries order id and token.
	 */
	private final String mSku;

	Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
