/*
 * Declares int constants, one per name, and nothing else. Every value starts with 0x7f02, separate
 * from the 0x7f09 and 0x7f0a ranges in ColorIds and DimenIds. The values rise strictly down the
 * list, which runs in ASCII order of the names. Steps between neighbours vary from one to several,
 * so the list is not a contiguous block.
 */
package com.calnenix.bangwosong;

/**
 * Being static final ints set from literals, each constant is copied into calling classes at
 * compile time. Changing a value here takes effect in a caller only after that caller is
 * recompiled.
 */
public final class DrawableIds {
	/**
	 * anim_loading holds the lowest value, 0x7f020000. The next, bg_details_2x, is 0x7f020002, so
	 * gaps appear from the very first step.
	 */
	public static final int anim_loading=0x7f020000;
	public static final int bg_details_2x=0x7f020002;
	public static final int bg_guide=0x7f020003;
	public static final int bg_orange_shallow=0x7f020004;
	public static final int bg_refunding_2x=0x7f020007;
	public static final int bg_refusefinish=0x7f020008;
	public static final int bg_sawtooth=0x7f020009;
	public static final int bg_selection=0x7f02000a;
	public static final int bg_splash=0x7f02000b;
	/**
	 * big sorts after bg_splash because g comes before i, and its value 0x7f02000c follows
	 * bg_splash at 0x7f02000b.
	 */
	public static final int big=0x7f02000c;
	public static final int btn_keyboard_selector=0x7f02000d;
	public static final int btn_selector=0x7f02000e;
	public static final int default_ptr_flip=0x7f02000f;
	public static final int default_ptr_rotate=0x7f020010;
	public static final int fail=0x7f020011;
	/**
	 * Neighbouring entries here jump by more than one, as from fail at 0x7f020011 to ic_back at
	 * 0x7f020019, so no constant can be reached by adding a fixed step to the one before it.
	 */
	public static final int ic_back=0x7f020019;
	public static final int ic_btn_call=0x7f02001c;
	public static final int ic_launcher=0x7f020028;
	public static final int ic_list_choose_2x=0x7f02002b;
	public static final int ic_list_convey_2x=0x7f02002d;
	public static final int ic_list_finish_2x=0x7f02002e;
	public static final int ic_list_ing_2x=0x7f020030;
	public static final int ic_list_order=0x7f020033;
	public static final int ic_list_qu_2x=0x7f020035;
	/**
	 * ic_list_refuse and ic_list_refuse_2x are separate constants one apart, 0x7f020036 and
	 * 0x7f020037. Callers get whichever one they name, and neither is derived from the other.
	 */
	public static final int ic_list_refuse=0x7f020036;
	public static final int ic_list_refuse_2x=0x7f020037;
	public static final int ic_list_song_2x=0x7f020038;
	public static final int ic_list_star1_2x=0x7f020039;
	public static final int ic_list_star2_2x=0x7f02003a;
	/**
	 * ic_listmenu_ names follow every ic_list_ name because the underscore sorts before m in
	 * ASCII. That is why ic_listmenu_assess_2x comes after ic_list_star2_2x.
	 */
	public static final int ic_listmenu_assess_2x=0x7f02003d;
	public static final int ic_listmenu_date_2x=0x7f02003f;
	public static final int ic_listmenu_money_2x=0x7f020041;
	public static final int ic_listmenu_month_2x=0x7f020042;
	public static final int ic_listmenu_more_2x=0x7f020044;
	public static final int ic_loading=0x7f020049;
	public static final int ic_login_password=0x7f02004a;
	public static final int ic_login_phone=0x7f02004b;
	public static final int ic_nav_back=0x7f020050;
	public static final int ic_nav_close=0x7f020051;
	public static final int ic_nav_mdrop=0x7f020055;
	public static final int ic_position=0x7f02005c;
	public static final int ic_richpush_actionbar_back=0x7f02005f;
	public static final int ic_richpush_actionbar_divider=0x7f020060;
	/**
	 * Each ic_star name has a _big form as its own constant: ic_star1 is 0x7f020064 and
	 * ic_star1_big is 0x7f020065, with ic_star2 following at 0x7f020066.
	 */
	public static final int ic_star1=0x7f020064;
	public static final int ic_star1_big=0x7f020065;
	public static final int ic_star2=0x7f020066;
	public static final int ic_star2_big=0x7f020067;
	public static final int ic_tab_assess_2x=0x7f020068;
	public static final int ic_tab_assess_h_2x=0x7f020069;
	public static final int ic_tab_foods_2x=0x7f02006a;
	public static final int ic_tab_foods_h_2x=0x7f02006b;
	/**
	 * ic_tab_psn_2x precedes ic_tab_psn_h_2x because the digit 2 sorts before h. Their values,
	 * 0x7f02006f and 0x7f020071, differ by two.
	 */
	public static final int ic_tab_psn_2x=0x7f02006f;
	public static final int ic_tab_psn_h_2x=0x7f020071;
	public static final int ic_tab_resterence_2x=0x7f020072;
	public static final int ic_tab_resterent_h_2x=0x7f020073;
	public static final int ic_user_head=0x7f02007b;
	public static final int img_city=0x7f02007d;
	public static final int img_less_store=0x7f02007f;
	public static final int img_multi_store=0x7f020080;
	public static final int img_noneassess=0x7f020081;
	public static final int img_noneassess_2x=0x7f020082;
	public static final int img_qr_code=0x7f020083;
	public static final int indicator_arrow=0x7f020084;
	public static final int indicator_bg_bottom=0x7f020085;
	public static final int indicator_bg_top=0x7f020086;
	public static final int keep=0x7f020087;
	public static final int logo=0x7f020088;
	public static final int ratingstar_big=0x7f02008a;
	public static final int ratingstar_normal=0x7f02008b;
	public static final int richpush_btn_selector=0x7f02008c;
	public static final int root_rating_bar=0x7f02008d;
	public static final int shape_ad_info_bg=0x7f02008e;
	public static final int shape_add_order=0x7f02008f;
	public static final int shape_all_edit_bg=0x7f020090;
	/**
	 * The shape_btn_ normal and selected entries come in adjacent pairs, each pair one apart, for
	 * example 0x7f020092 and 0x7f020093 here.
	 */
	public static final int shape_btn_add_order_normal=0x7f020092;
	public static final int shape_btn_add_order_selected=0x7f020093;
	public static final int shape_btn_gray_normal=0x7f020094;
	public static final int shape_btn_gray_selected=0x7f020095;
	public static final int shape_btn_login_normal=0x7f020097;
	public static final int shape_btn_login_selected=0x7f020098;
	public static final int shape_btn_no_bg=0x7f020099;
	public static final int shape_btn_no_line=0x7f02009a;
	public static final int shape_btn_pay=0x7f02009b;
	public static final int shape_btn_yellow_normal=0x7f0200a0;
	public static final int shape_btn_yellow_selected=0x7f0200a1;
	public static final int shape_dotted_line=0x7f0200a3;
	public static final int shape_layout_bg_no_line_normal=0x7f0200a7;
	public static final int shape_layout_bg_no_line_selected=0x7f0200a8;
	public static final int shape_layout_bg_normal=0x7f0200a9;
	public static final int shape_layout_bg_select=0x7f0200aa;
	public static final int shape_login_btn_orange=0x7f0200ab;
	public static final int shape_login_line=0x7f0200ac;
	public static final int shape_order_type=0x7f0200ad;
	public static final int shape_order_type_nomal=0x7f0200af;
	public static final int shape_point_red=0x7f0200b0;
	public static final int shape_push_count=0x7f0200b1;
	public static final int shape_refund=0x7f0200b2;
	public static final int shape_refund_yellow=0x7f0200b3;
	public static final int shape_urgent=0x7f0200b8;
	/**
	 * The sl_ entries sit between shape_urgent and small in name order, with values from
	 * 0x7f0200b9 through 0x7f0200d0 and gaps between some of them.
	 */
	public static final int sl_btn_add_order_status=0x7f0200b9;
	public static final int sl_btn_gray=0x7f0200ba;
	public static final int sl_btn_login=0x7f0200bb;
	public static final int sl_btn_order_type=0x7f0200bc;
	public static final int sl_btn_yellow=0x7f0200bf;
	public static final int sl_item_bg=0x7f0200c0;
	public static final int sl_layout_bg=0x7f0200c1;
	public static final int sl_layout_bg_no_line=0x7f0200c2;
	public static final int sl_month=0x7f0200c4;
	public static final int sl_month_text_color=0x7f0200c5;
	public static final int sl_tab_item_txt=0x7f0200d0;
	public static final int small=0x7f0200d2;
	public static final int small_logo=0x7f0200d3;
	/**
	 * tb_munion_icon sorts before test_ad because b comes before e. Values keep rising: 0x7f0200d4
	 * here, then tb_munion_item_selector at 0x7f0200d5.
	 */
	public static final int tb_munion_icon=0x7f0200d4;
	public static final int tb_munion_item_selector=0x7f0200d5;
	public static final int test_ad=0x7f0200d7;
	public static final int test_star_activity=0x7f0200e4;
	public static final int test_star_normal=0x7f0200e5;
	public static final int text_splash=0x7f0200e7;
	public static final int umeng_common_gradient_green=0x7f0200e8;
	public static final int umeng_common_gradient_orange=0x7f0200e9;
	public static final int umeng_common_gradient_red=0x7f0200ea;
	public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0200f8;
	public static final int umeng_update_btn_check_off_holo_light=0x7f0200f9;
	public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0200fa;
	public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0200fb;
	public static final int umeng_update_btn_check_on_holo_light=0x7f0200fc;
	public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0200fd;
	public static final int umeng_update_button_cancel_bg_focused=0x7f0200fe;
	public static final int umeng_update_button_cancel_bg_normal=0x7f0200ff;
	/**
	 * The values cross a byte boundary here without breaking order:
	 * umeng_update_button_cancel_bg_normal is 0x7f0200ff and this entry is 0x7f020100, still
	 * exactly one higher.
	 */
	public static final int umeng_update_button_cancel_bg_selector=0x7f020100;
	public static final int umeng_update_button_cancel_bg_tap=0x7f020101;
	public static final int umeng_update_button_check_selector=0x7f020102;
	public static final int umeng_update_button_close_bg_selector=0x7f020103;
	public static final int umeng_update_button_ok_bg_focused=0x7f020104;
	public static final int umeng_update_button_ok_bg_normal=0x7f020105;
	public static final int umeng_update_button_ok_bg_selector=0x7f020106;
	public static final int umeng_update_button_ok_bg_tap=0x7f020107;
	public static final int umeng_update_close_bg_normal=0x7f020108;
	public static final int umeng_update_close_bg_tap=0x7f020109;
	public static final int umeng_update_dialog_bg=0x7f02010a;
	public static final int umeng_update_title_bg=0x7f02010b;
	/**
	 * umeng_update_wifi_disable holds the highest value, 0x7f02010c. Since every value across the
	 * three classes differs, a switch can use any mix of them as case labels without a
	 * duplicate-label error.
	 */
	public static final int umeng_update_wifi_disable=0x7f02010c;
}
