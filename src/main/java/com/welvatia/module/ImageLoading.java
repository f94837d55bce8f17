/*
 * Shows the app name and, when one is given, an icon from the intent while the ads load. A loaded
 * ad view replaces the whole container.
 */
package com.welvatia.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The loading screen: the app's name and icon from the intent ("appName", "iconId") until an ad
 * view takes their place.
 */
public class ImageLoading extends BaseLoading {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imgae_loading);
		Intent intent = getIntent();
		TextView messageTv = findViewById(R.id.message_tv);
		messageTv.setText(intent.getCharSequenceExtra("appName"));
		int iconId = intent.getIntExtra("iconId", 0);
		// 0 is both the default for a missing extra and an id that names no resource, so the
		// layout's own image stays.
		if (iconId != 0) {
			ImageView iconIv = findViewById(R.id.icon_iv);
			iconIv.setImageResource(iconId);
		}
	}

	@Override
	public void adsLoad(ViewGroup viewGroup) {
		super.adsLoad(viewGroup);
		// null comes from an ad that shows itself, and in that case the name and icon stay in
		// place.
		if (viewGroup != null) {
			ViewGroup container = findViewById(R.id.loading_container);
			container.removeAllViews();
			container.addView(viewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
}
