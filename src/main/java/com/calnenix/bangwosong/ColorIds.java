/*
 * Declares named int constants and nothing else. Every value shares the high bits 0x7f09, and the
 * values rise strictly down the list, which runs in ASCII order of the names, so no two constants
 * are equal. Being static final ints set from literals, they are compile-time constants.
 */
package com.calnenix.bangwosong;

/**
 * Compile-time constants are copied into each class that reads them when that class is compiled. A
 * changed value here only reaches a caller once the caller is recompiled, and a stale build keeps
 * the old number without any error.
 */
public final class ColorIds {
	/**
	 * all_line_dark_color holds the lowest value, 0x7f090000, and each following name is exactly
	 * one higher, through transparent_gray at 0x7f09004a.
	 */
	public static final int all_line_dark_color=0x7f090000;
	public static final int all_line_red=0x7f090001;
	public static final int bg_all_layout=0x7f090002;
	public static final int bg_barking_record=0x7f090003;
	public static final int bg_header=0x7f090004;
	public static final int black=0x7f090005;
	public static final int blue=0x7f090006;
	public static final int btn_normal=0x7f090007;
	public static final int btn_press=0x7f090008;
	public static final int btn_press_top_right=0x7f090009;
	public static final int btn_red=0x7f09000a;
	public static final int btn_selected_red=0x7f09000b;
	public static final int btn_time_line=0x7f09000c;
	public static final int cell_divider=0x7f09000d;
	public static final int cell_divider_dark=0x7f09000e;
	public static final int common_blue_color=0x7f09000f;
	public static final int common_blue_edge_line=0x7f090010;
	public static final int common_comment_finish=0x7f090011;
	public static final int common_line_color=0x7f090012;
	public static final int common_login_bg_color=0x7f090013;
	public static final int common_main_bg_color=0x7f090014;
	public static final int common_main_bg_deep_color=0x7f090015;
	public static final int common_orange_color=0x7f090016;
	public static final int common_orange_edge_line=0x7f090017;
	public static final int common_splash_text_color=0x7f090018;
	public static final int common_text_deep_gray_color=0x7f090019;
	public static final int common_text_shallow_gray_color=0x7f09001a;
	public static final int common_urgent_red=0x7f09001b;
	public static final int dish_name_background=0x7f09001c;
	/**
	 * gray comes before gray_55 because a name that is a prefix of another sorts first. Digit
	 * suffixes such as gray_99 at 0x7f090022 sort before letter ones such as gray_a0 at
	 * 0x7f090023.
	 */
	public static final int gray=0x7f09001d;
	public static final int gray_55=0x7f09001e;
	public static final int gray_66=0x7f09001f;
	public static final int gray_77=0x7f090020;
	public static final int gray_88=0x7f090021;
	public static final int gray_99=0x7f090022;
	public static final int gray_a0=0x7f090023;
	public static final int gray_aa=0x7f090024;
	public static final int gray_bb=0x7f090025;
	public static final int gray_cc=0x7f090026;
	public static final int gray_dd=0x7f090027;
	public static final int gray_e6=0x7f090028;
	public static final int gray_ea=0x7f090029;
	public static final int gray_f0=0x7f09002a;
	public static final int gray_f9=0x7f09002b;
	public static final int gray_search_bg=0x7f09002c;
	public static final int list_cell_divider=0x7f09002d;
	public static final int loading_back=0x7f09002e;
	public static final int main_blue=0x7f09002f;
	public static final int main_green=0x7f090030;
	public static final int main_red=0x7f090031;
	public static final int main_translucent=0x7f090032;
	public static final int main_yellow=0x7f090033;
	public static final int orange=0x7f090034;
	public static final int orange_light=0x7f090035;
	public static final int red=0x7f090036;
	public static final int replay_content=0x7f090037;
	public static final int share_gridview_background=0x7f090038;
	public static final int sms_line_color=0x7f090039;
	public static final int sms_text_red=0x7f09003a;
	public static final int tab_gray=0x7f09003b;
	public static final int tab_indicator_select_rect=0x7f09003c;
	public static final int tab_indicator_unselect_rect=0x7f09003d;
	public static final int tb_munion_item_force=0x7f09003e;
	public static final int text_color=0x7f09003f;
	public static final int text_color_dark=0x7f090040;
	public static final int text_color_gray=0x7f090041;
	public static final int text_color_orange=0x7f090042;
	public static final int text_color_red=0x7f090043;
	public static final int text_color_shallow=0x7f090044;
	public static final int text_red=0x7f090045;
	public static final int timer_background=0x7f090046;
	public static final int transparent=0x7f090047;
	public static final int transparent_black=0x7f090048;
	public static final int transparent_black_food=0x7f090049;
	public static final int transparent_gray=0x7f09004a;
	/**
	 * The values jump here from 0x7f09004a to 0x7f090057, so finding a constant by adding an
	 * offset to all_line_dark_color only holds up to transparent_gray.
	 */
	public static final int view_item_hightligit_bg=0x7f090057;
	/**
	 * white, at 0x7f090058, is the last and highest value. Like every constant here it is public
	 * and cannot be reassigned.
	 */
	public static final int white=0x7f090058;
}
