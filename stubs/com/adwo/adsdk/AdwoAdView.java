package com.adwo.adsdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Adwo ad SDK's banner view, which can't be had here: it fetches and shows no
 * ad, only a solid bar in the background colour it is given.
 */
public class AdwoAdView extends View {
	public AdwoAdView(Context context, String appId, int backgroundColor, int textColor,
			boolean isTesting, int refreshInterval) {
		super(context);
		setBackgroundColor(0xFF000000 | backgroundColor);
		setMinimumHeight(48);
	}

	/** Ends the ad view; the stand-in has nothing to release. */
	public void finalize() {
	}
}
