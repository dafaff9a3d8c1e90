/*
 * Gives each layout resource a second name under this class, so code can take a layout id from
 * LayoutIds instead of from R.layout directly. Every field is a public static final int set from
 * the R.layout field of exactly the same name. No field reads another, so the order of
 * declarations makes no difference when the class is initialized. Deleting or renaming a layout
 * file removes its R.layout field, and this class then stops compiling until the matching line
 * here is changed too.
 */
package com.calnenix.bangwosong;

/**
 * Holds only static fields of plain int type, so the class name is the only thing telling a caller
 * these are layout ids; passing one where a string or view id is expected still compiles.
 */
public final class LayoutIds {
    public static final int view_earning_header = R.layout.view_earning_header;
    public static final int view_earning = R.layout.view_earning;
    public static final int view_keyboard = R.layout.view_keyboard;
    public static final int view_runner_distance = R.layout.view_runner_distance;
    public static final int activity_base_guide = R.layout.activity_base_guide;
    public static final int view_base_guide = R.layout.view_base_guide;
    public static final int activity_base_splash = R.layout.activity_base_splash;
    public static final int activity_base_login = R.layout.activity_base_login;
    public static final int fragment_base = R.layout.fragment_base;
    public static final int activity_base = R.layout.activity_base;
    public static final int view_order_detail_header_top = R.layout.view_order_detail_header_top;

    /**
     * Prefixed names such as umeng_, tb_munion_ and jpush_ are copied exactly as the R.layout
     * entries spell them; the alias and the layout file name must stay identical for the reference
     * to resolve.
     */
    public static final int umeng_common_download_notification = R.layout.umeng_common_download_notification;
    public static final int umeng_update_dialog = R.layout.umeng_update_dialog;
    public static final int activity_pick_up = R.layout.activity_pick_up;
    public static final int view_order = R.layout.view_order;
    public static final int view_runner_order_item = R.layout.view_runner_order_item;

    public static final int activity_base_forget_pw = R.layout.activity_base_forget_pw;
    public static final int activity_base_my_earning = R.layout.activity_base_my_earning;
    public static final int activity_base_month = R.layout.activity_base_month;
    public static final int activity_base_daily = R.layout.activity_base_daily;
    public static final int fragment_calculate = R.layout.fragment_calculate;

    public static final int view_advertise = R.layout.view_advertise;
    public static final int pull_to_refresh_header_horizontal = R.layout.pull_to_refresh_header_horizontal;
    public static final int pull_to_refresh_header_vertical = R.layout.pull_to_refresh_header_vertical;
    public static final int view_activity_header = R.layout.view_activity_header;

    public static final int activity_html = R.layout.activity_html;
    public static final int view_date_income = R.layout.view_date_income;
    public static final int tb_munion_aditem = R.layout.tb_munion_aditem;
    public static final int tb_munion_adview = R.layout.tb_munion_adview;

    public static final int jpush_richpush_actionbar_layout = R.layout.jpush_richpush_actionbar_layout;

    // refund
    public static final int activity_refund_list = R.layout.activity_refund_list;
    public static final int view_refund = R.layout.view_refund;
    public static final int activity_refund_detail = R.layout.activity_refund_detail;

    //order detail
    public static final int view_order_detail = R.layout.view_order_detail;
    public static final int view_order_detail_footer = R.layout.view_order_detail_footer;
    public static final int view_runner_detail = R.layout.view_runner_detail;
}
