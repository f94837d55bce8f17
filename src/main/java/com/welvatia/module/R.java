package com.welvatia.module;

public final class R { 
	public static final class id {
		public static final int loading_viewgroup=0x7f080016;
		public static final int app_container_viewgroup=0x7f080013;
		public static final int icon_iv=0x7f080014;
		public static final int message_tv=0x7f080015;
		public static final int show_gif_iv=0x7f080017;
		public static final int flip_img_iv_in=0x7f080018;
		public static final int flip_img_iv_out=0x7f080019;
		public static final int loading_tip_tv=0x7f08001a;
		public static final int progressBar=0x7f08001b;
		public static final int speed_of_progress_tv=0x7f08001c;
		public static final int loading_container=0x7f080012;
	}
	
	public static final class string {
		public static final int action_settings=0x7f0a000f;
		public static final int app_name=0x7f0a0010;
		public static final int hello_world=0x7f0a003b;
		public static final int title_activity_imgae_loading=0x7f0a004f;
		public static final int title_activity_loading_animation=0x7f0a0050;
		public static final int title_activity_main=0x7f0a0051;
		public static final int title_activity_progress_bar_loading=0x7f0a0052;
	}
	
	public static final class style {

		/**
            Theme.Transparent

        Example customization of themes using a built-in theme from the framework:

        <style name="Theme.Transparent" parent="android:Theme.Black.NoTitleBar">
            <item name="android:windowBackground">@android:color/transparent</item>
            <item name="android:colorBackgroundCacheHint">@null</item>
            <item name="android:windowIsTranslucent">true</item>
            <item name="android:windowAnimationStyle">@android:style/Animation</item>
        </style>


		*/
		public static final int Presage_Theme_Transparent=0x7f0b0009;
	}
	
	
	public static final class color {
	    public static final int black_color = 0x7f060000;

	    public static final int blue = 0x7f060001;

	    public static final int border_color = 0x7f060002;

	    public static final int bottom_bak_color = 0x7f060003;

	    public static final int corner_color = 0x7f060015;

	    public static final int red = 0x7f060021;

	    public static final int white_color = 0x7f060057;

	    public static final int yes_btn_color = 0x7f060058;
	}
	
	public static final class drawable {
		public static final int cancel=0x7f020001;
		public static final int ic_cancel_small_dark=0x7f020036;
		public static final int ic_remove_shape=0x7f020038; 
		public static final int loading_animation_01=0x7f020039;
		public static final int loading_animation_02=0x7f02003a;
		public static final int loading_animation_03=0x7f02003b;
		public static final int loading_animation_04=0x7f02003c;
		public static final int loading_animation_05=0x7f02003d;
		public static final int flip_image_in=0x7f020034;
		public static final int flip_image_out=0x7f020035;
		public static final int flip_image=0x7f020033;
		public static final int progressbar_color=0x7f02007f;
		public static final int loading_bg_img=0x7f02003e;
		public static final int loading_bg_img_old=0x7f02003f;
	}
	
	public static final class layout {
		public static final int activity_imgae_loading = 0x7f030000;
		public static final int activity_progress_bar_loading = 0x7f030001;
	}
	
	
	public static final class dimen {
		public static final int activity_vertical_margin = 0x7f070001;

		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int app_icon_height = 0x7f070002;
		public static final int app_icon_width = 0x7f070003;
	}
}
