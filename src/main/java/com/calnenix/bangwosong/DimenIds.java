/*
 * Declares int constants sharing the high bits 0x7f0a, a range no ColorIds or DrawableIds value
 * uses, so values never collide across the three classes.
 */
package com.calnenix.bangwosong;

public final class DimenIds {
	public static final int activity_horizontal_margin=0x7f0a0000;
	public static final int activity_vertical_margin=0x7f0a0001;
	public static final int header_footer_left_right_padding=0x7f0a0002;
	public static final int header_footer_top_bottom_padding=0x7f0a0003;
	public static final int indicator_corner_radius=0x7f0a0004;
	public static final int indicator_internal_padding=0x7f0a0005;
	public static final int indicator_right_padding=0x7f0a0006;
	/**
	 * The values skip from 0x7f0a0006 to 0x7f0a000e, so these two do not follow
	 * indicator_right_padding by one.
	 */
	public static final int view_tab_indictor_select_rect_height=0x7f0a000e;
	public static final int view_tab_indictor_unselect_rect_height=0x7f0a000f;
}
