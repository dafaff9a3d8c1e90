/*
 * Collects the app's string resource ids as public static final int aliases, each copied from the
 * R.string field with the same name. Callers read a text id from StringIds and hand it to whatever
 * loads strings. The class only copies values; it neither loads nor formats any text. Each field
 * reads only its own R.string entry, so the declaration order and the grouping under the existing
 * comments carry no meaning for the values.
 */
package com.calnenix.bangwosong;

/**
 * Final and made up only of static fields. All values are plain ints, so the compiler does not
 * catch a string id passed where a layout or view id is expected.
 */
public final class StringIds {
    public static final int sauce_man = R.string.sauce_man;
    public static final int app_name = R.string.app_name;
    public static final int reload = R.string.reload;
    public static final int receive_order = R.string.receive_order;
    public static final int calculated = R.string.calculated;
    public static final int calculated_earning = R.string.calculated_earning;
    public static final int deliver_normal = R.string.deliver_normal;
    public static final int send = R.string.send;
    public static final int send_place = R.string.send_place;
    public static final int receiver = R.string.receiver;
    public static final int remark = R.string.remark;
    public static final int refuse_order = R.string.refuse_order;
    public static final int receive_order_hint = R.string.receive_order_hint;
    public static final int refuse_order_hint = R.string.refuse_order_hint;
    public static final int sauce_fee = R.string.sauce_fee;
    public static final int get_distance = R.string.get_distance;
    public static final int deliver_distance = R.string.deliver_distance;
    public static final int all_distance = R.string.all_distance;


    /**
     * 下拉刷新 上拉加载更多
     */
    public static final int pull_to_refresh_pull_label = R.string.pull_to_refresh_pull_label;
    /**
     * The top and bottom label entries are six distinct ids; each alias must be spelled exactly
     * like its R.string entry, or this line fails to compile.
     */
    public static final int pull_to_refresh_refreshing_label = R.string.pull_to_refresh_refreshing_label;
    public static final int pull_to_refresh_release_label = R.string.pull_to_refresh_release_label;
    public static final int pull_to_refresh_from_bottom_pull_label = R.string.pull_to_refresh_from_bottom_pull_label;
    public static final int pull_to_refresh_from_bottom_refreshing_label = R.string.pull_to_refresh_from_bottom_refreshing_label;
    public static final int pull_to_refresh_from_bottom_release_label = R.string.pull_to_refresh_from_bottom_release_label;

    /**
     * 友盟升级相关
     */
    public static final int UMAppUpdate = R.string.UMAppUpdate;
    /**
     * Entries here keep the mixed UM and umeng_common_ prefixes of their R.string names unchanged.
     * Removing one of those strings from the resources breaks compilation at its line here, even
     * if no Java code reads the alias.
     */
    public static final int UMBreak_Network = R.string.UMBreak_Network;
    public static final int UMDialog_InstallAPK = R.string.UMDialog_InstallAPK;
    public static final int UMGprsCondition = R.string.UMGprsCondition;
    public static final int UMIgnore = R.string.UMIgnore;
    public static final int UMNewVersion = R.string.UMNewVersion;
    public static final int UMNotNow = R.string.UMNotNow;
    public static final int UMTargetSize = R.string.UMTargetSize;
    public static final int UMToast_IsUpdating = R.string.UMToast_IsUpdating;
    public static final int UMUpdateContent = R.string.UMUpdateContent;
    public static final int UMUpdateNow = R.string.UMUpdateNow;
    public static final int UMUpdateSize = R.string.UMUpdateSize;
    public static final int UMUpdateTitle = R.string.UMUpdateTitle;
    public static final int umeng_common_action_pause = R.string.umeng_common_action_pause;
    public static final int umeng_common_action_continue = R.string.umeng_common_action_continue;
    public static final int umeng_common_action_cancel = R.string.umeng_common_action_cancel;
    public static final int umeng_common_start_download_notification = R.string.umeng_common_start_download_notification;
    public static final int umeng_common_download_failed = R.string.umeng_common_download_failed;
    public static final int umeng_common_patch_finish = R.string.umeng_common_patch_finish;
    public static final int umeng_common_start_patch_notification = R.string.umeng_common_start_patch_notification;
    public static final int umeng_common_network_break_alert = R.string.umeng_common_network_break_alert;
    public static final int umeng_common_action_info_exist = R.string.umeng_common_action_info_exist;
    public static final int umeng_common_download_notification_prefix = R.string.umeng_common_download_notification_prefix;
    public static final int umeng_common_pause_notification_prefix = R.string.umeng_common_pause_notification_prefix;
    public static final int umeng_common_download_finish = R.string.umeng_common_download_finish;
    public static final int umeng_common_info_interrupt = R.string.umeng_common_info_interrupt;
    public static final int umeng_common_silent_download_finish = R.string.umeng_common_silent_download_finish;
    /**
     * Declared apart from the other pull_to_refresh labels. Moving it into that group changes no
     * value, since every field is set independently of its neighbours.
     */
    public static final int pull_to_refresh_push_label = R.string.pull_to_refresh_push_label;

    public static final int tb_munion_tip_download_prefix = R.string.tb_munion_tip_download_prefix;
    /**
     * Sits away from the other UM entries. Its position has no effect on what it holds.
     */
    public static final int UMUpdateCheck = R.string.UMUpdateCheck;
    public static final int login = R.string.login;
    public static final int exit_toast = R.string.exit_toast;
    public static final int order_sender = R.string.order_sender;
    public static final int phone_number = R.string.phone_number;
    public static final int book_food = R.string.book_food;
    public static final int no_relish = R.string.no_relish;
    public static final int dishes = R.string.dishes;
    public static final int total = R.string.total;
    public static final int total_earning = R.string.total_earning;
    public static final int daily = R.string.daily;
    public static final int month = R.string.month;
    public static final int waite_calculate_earning = R.string.waite_calculate_earning;
    public static final int store = R.string.store;
    public static final int restaurant = R.string.restaurant;
    public static final int market = R.string.market;
    public static final int no_expense_sauce = R.string.no_expense_sauce;
    public static final int expense_sauce = R.string.expense_sauce;
    public static final int get = R.string.get;
    public static final int give = R.string.give;
    public static final int order_number = R.string.order_number;
    public static final int order_price = R.string.order_price;
    public static final int order_time = R.string.order_time;
    public static final int month_count = R.string.month_count;
    public static final int forgot = R.string.forgot;
    public static final int order = R.string.order;
    public static final int order_list = R.string.order_list;
    public static final int detail_earning = R.string.detail_earning;
    public static final int editpassword = R.string.editpassword;
    public static final int editphone = R.string.editphone;
    public static final int register = R.string.register;
    public static final int receive_message = R.string.receive_message;
    public static final int show_order_number = R.string.show_order_number;
    public static final int store_version = R.string.store_version;
    public static final int mine = R.string.mine;
    public static final int no_data = R.string.no_data;
    /**
     * ViewIds also declares a field named loading, but that one reads R.id.loading, a different
     * resource type with its own int. The class prefix decides which value a caller gets.
     * Importing both with single static imports of the same name will not compile, so at least one
     * must be qualified.
     */
    public static final int loading = R.string.loading;
    public static final int refused_order = R.string.refused_order;
    public static final int completed_order = R.string.completed_order;
    public static final int selled = R.string.selled;
    public static final int not_calculate = R.string.not_calculate;
    public static final int urgent = R.string.urgent;
    public static final int order_detail = R.string.order_detail;
    public static final int failed_to_load_data = R.string.failed_to_load_data;

    /**
     * Read from R.string, so this is a text id, not an image or view id. The view with a similar
     * name is ViewIds.umeng_common_icon_view, a separate R.id value.
     */
    public static final int umeng_common_icon = R.string.umeng_common_icon;

    /**
     * Added apart from the main block; as with the rest, the position does not affect the value.
     */
    public static final int add_order = R.string.add_order;

    public static final int shop_car = R.string.shop_car;
}
