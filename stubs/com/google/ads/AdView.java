// Stand-in for the ads SDK's AdView: no ad service is reached here. It shows a plain grey box
// of the banner's size; loadAd accepts the request and fetches nothing.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize mSize;

	/**
	 * The ad unit id is ignored, where the SDK's AdView uses it to request ads.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mSize = adSize;
		setBackgroundColor(Color.LTGRAY);
	}

	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(mSize.widthDp * density), Math.round(mSize.heightDp * density));
	}
}
