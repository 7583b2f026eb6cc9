// Stand-in for the in-app billing helper's Inventory: the SKUs the stand-in's user owns.
package com.mp2.guitarriffs50;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	/**
	 * Ownership only; the helper's Inventory also holds purchase and SKU details.
	 */
	private final Set<String> mOwned;

	Inventory(Set<String> owned) {
		mOwned = new HashSet<String>(owned);
	}

	public boolean hasPurchase(String sku) {
		return mOwned.contains(sku);
	}
}
