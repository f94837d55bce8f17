package com.umeng.res;

public final class R {
	// 对应 string.xml文件的各个值
    public static final class string {
    	//======================================友盟更新配置=================================
        public static final int UMNewVersion = 2131361797;
        public static final int UMUpdateTitle = 2131361805;
        public static final int UMUpdateSize = 2131361804;
        public static final int UMGprsCondition = 2131361795;
        public static final int UMAppUpdate = 2131361792;
        public static final int UMIgnore = 2131361796;
        public static final int UMTargetSize = 2131361799;
        public static final int UMUpdateCheck = 2131361801;
        public static final int UMUpdateNow = 2131361803;
        public static final int UMBreak_Network = 2131361793;
        public static final int UMToast_IsUpdating = 2131361800;
        public static final int UMNotNow = 2131361798;
        public static final int UMDialog_InstallAPK = 2131361794;
        public static final int UMUpdateContent = 2131361802;
        //======================================友盟更新配置END=================================

        //======================================鱼乐推广=================================
        public static final int tb_munion_tip_download_prefix = 2131361869;
        
        
        //========================================友盟EPS===============
        public static final int umeng_common_download_failed = 2131361879;
        public static final int umeng_common_download_notification_prefix = 2131361881;
        public static final int umeng_common_pause_notification_prefix = 2131361886;
        public static final int umeng_common_network_break_alert = 2131361884;
        public static final int umeng_common_start_download_notification = 2131361888;
        public static final int umeng_common_silent_download_finish = 2131361887;
        public static final int umeng_common_start_patch_notification = 2131361889;
        public static final int umeng_common_patch_finish = 2131361885;
        public static final int umeng_common_download_finish = 2131361880;
        public static final int umeng_common_info_interrupt = 2131361883;
        public static final int umeng_common_action_info_exist = 2131361877;
        public static final int umeng_common_action_pause = 2131361878;
        public static final int umeng_common_action_continue = 2131361876;
        public static final int umeng_common_action_cancel = 2131361875;
        public static final int umeng_common_icon = 2131361882;

    }

    public static final class color {
        public static final int tb_munion_item_force = 2131099726;
    }

    public static final class drawable {
        //======================================友盟更新配置=================================
        public static final int umeng_update_button_cancel_bg_tap  = 2130837703;
        public static final int umeng_update_button_cancel_bg_normal  = 2130837701;
        public static final int umeng_update_button_cancel_bg_selector  = 2130837702;
        public static final int umeng_update_button_cancel_bg_focused  = 2130837700;
        public static final int umeng_update_button_ok_bg_selector = 2130837708;
        public static final int umeng_update_button_ok_bg_normal = 2130837707;
        public static final int umeng_update_button_ok_bg_tap = 2130837709;
        public static final int umeng_update_button_ok_bg_focused = 2130837706;
        public static final int tb_munion_item_selector = 2130837688;

        public static final int umeng_update_dialog_bg = 2130837712;
        public static final int umeng_update_title_bg = 2130837713;

        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837694;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837696;
        public static final int umeng_update_btn_check_off_holo_light = 2130837695;

        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837697;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837699;
        public static final int umeng_update_btn_check_on_holo_light = 2130837698;

        public static final int umeng_update_close_bg_tap = 2130837711;
        public static final int umeng_update_close_bg_normal = 2130837710;
        public static final int umeng_update_button_close_bg_selector = 2130837705;

        public static final int tb_munion_icon = 2130837687;

        public static final int umeng_update_wifi_disable = 2130837714;

        public static final int umeng_common_gradient_orange = 2130837692;
        public static final int umeng_common_gradient_green = 2130837691;
        public static final int umeng_common_gradient_red = 2130837693;

        public static final int umeng_update_button_check_selector = 2130837704;

        //=====================update end============================================
    }

    public static final class layout {
        //======================================鱼乐推广=================================
        public static final int tb_munion_aditem = 0x7f03002a;
        public static final int tb_munion_adview = 0x7f03002b;
        //=====================================鱼乐推广结束==============================

        //=====================================友盟更新=====================================
        public static final int umeng_common_download_notification = 0x7f03002d;
        //=====================================友盟更新结束==============================
        //=====================================友盟更新=====================================
        public static final int umeng_update_dialog = 0x7f03002e;
        //=====================================友盟更新结束==============================
    }

    public static final class id {
    	 
    	public static final int umeng_update_wifi_indicator = 0x7f0800ad;
    	public static final int umeng_update_frame = 0x7f0800ac;
    	public static final int umeng_common_icon_view = 0x7f0800a4;

        //======================================鱼乐推广=================================
        public static final int ad_image = 0x7f08009e;
        public static final int promoter_frame = 0x7f08009f;
        public static final int progress_frame = 0x7f0800a0;
        public static final int status_msg = 0x7f0800a1;
        public static final int loading = 0x7f0800a2;
        //=====================================鱼乐推广结束==============================

        //=====================================友盟更新====================================
        public static final int umeng_common_title = 2131230889;
        public static final int umeng_common_progress_text = 2131230890;
        public static final int umeng_common_progress_bar = 2131230891;
        //=====================================友盟更新结束==============================
        //======================================友盟发送推广=================================
        public static final int umeng_common_rich_notification_continue = 0x7F0800A6;
        public static final int umeng_common_rich_notification_cancel = 0x7F0800A7;
        //Notification
        public static final int umeng_common_notification = 0x7F0800A8;
        public static final int umeng_common_notification_controller = 0x7F0800A5;
        //=====================================友盟更新=====================================
        public static final int umeng_update_content = 2131230895;
        public static final int umeng_update_id_ignore = 2131230899;
        public static final int umeng_update_id_cancel = 2131230898;
        public static final int umeng_update_id_check = 2131230896;
        public static final int umeng_update_id_close = 2131230894;
        public static final int umeng_update_id_ok = 2131230897;
        //=====================================友盟更新结束==============================
    }
}
