// Stand-in for the in-app billing helper: no billing service is reached here. It answers unpaid,
// nothing owned and every purchase failed, unless a test's own call has put the SKU in bought.
// Like the real helper it answers on the main thread, after the call has returned.
package com.mp2.guitarriffs50;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	//Written by tests only
	static final Set<String> bought = new HashSet<String>();

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	/**
	 * The key is ignored; the real helper keeps it to verify purchase signatures.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		mHandler.post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(IabResult.RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		final Inventory inventory = new Inventory(bought);
		mHandler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(IabResult.RESULT_OK, "Inventory refresh successful."), inventory);
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener, String payload) {
		// Activity, requestCode and payload are ignored; the real helper opens the store's
		// purchase screen with them and answers through handleActivityResult.
		final boolean paid = bought.contains(sku);
		mHandler.post(new Runnable() {
			public void run() {
				if (paid)
					listener.onIabPurchaseFinished(new IabResult(IabResult.RESULT_OK, "Success"), new Purchase(sku));
				else
					listener.onIabPurchaseFinished(new IabResult(IabResult.RESULT_ERROR, "Purchase not paid."), null);
			}
		});
	}
}
