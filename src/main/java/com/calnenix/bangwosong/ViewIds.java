/*
 * Aliases the app's view ids from R.id under this class, one public static final int per id, each
 * named exactly like the R.id field it copies. Code passes these to lookups such as findViewById,
 * or compares them with a clicked view's id, instead of naming R.id directly. R.id is one
 * namespace shared by every layout, so a single field here stands for every layout that declares
 * that id name. No field reads another, so neither the grouping nor the order of declarations
 * changes any value.
 */
package com.calnenix.bangwosong;

/**
 * Only static int fields; nothing ties an id to a particular layout, so a lookup with an id the
 * current layout lacks finds nothing instead of failing here.
 */
public final class ViewIds {
    /**
     * tvCode1 to tvCode6 are spread through the class out of numeric order. Generated ids are not
     * guaranteed to be consecutive, so code must name each field instead of computing tvCode1 plus
     * an offset.
     */
    public static final int tvCode3 = R.id.tvCode3;
    public static final int activityHeaderView = R.id.activityHeaderView;
    public static final int flContentLayout = R.id.flContentLayout;
    public static final int tvType = R.id.tvType;
    public static final int cellLine1 = R.id.cellLine1;
    public static final int cellLine2 = R.id.cellLine2;
    public static final int cellLine3 = R.id.cellLine3;
    public static final int ivTitle = R.id.ivTitle;
    public static final int fvIntroduce = R.id.fvIntroduce;
    public static final int mIndecator = R.id.mIndecator;
    public static final int layoutHeaderTitle = R.id.layoutHeaderTitle;
    public static final int lvIncome = R.id.lvIncome;
    public static final int tvFragmentNoData = R.id.tvFragmentNoData;
    public static final int tvFragmentLoading = R.id.tvFragmentLoading;
    public static final int tvFragmentNoDataReload = R.id.tvFragmentNoDataReload;
    public static final int ivFragmentNoData = R.id.ivFragmentNoData;
    public static final int rlFragmentNoData = R.id.rlFragmentNoData;
    public static final int ivFragmentLoading = R.id.ivFragmentLoading;
    public static final int rlFragmentLoading = R.id.rlFragmentLoading;
    public static final int fragment_base_loading = R.id.fragment_base_loading;
    public static final int layoutLayerContextView = R.id.layoutLayerContextView;
    public static final int ivAvatar = R.id.ivAvatar;
    public static final int tvComment = R.id.tvComment;
    public static final int tvCode4 = R.id.tvCode4;
    public static final int tvCode5 = R.id.tvCode5;
    /**
     * btnNum0 is declared far from btnNum1 to btnNum9. The same rule holds: mapping a pressed
     * button to its digit needs a comparison against each field, not arithmetic on the ids.
     */
    public static final int btnNum0 = R.id.btnNum0;
    public static final int viewGet = R.id.viewGet;
    public static final int viewGive = R.id.viewGive;
    public static final int viewPlace = R.id.viewPlace;
    public static final int viewRunnerDetail = R.id.viewRunnerDetail;
    public static final int llRunner = R.id.llRunner;
    public static final int tvCode6 = R.id.tvCode6;
    public static final int tvName = R.id.tvName;

    /**
     * Generic names like these are still single entries in R.id. Any layout that declares one of
     * these names gets this same int.
     */
    public static final int gridview = R.id.gridview;
    public static final int scrollview = R.id.scrollview;
    public static final int webview = R.id.webview;
    public static final int both = R.id.both;
    public static final int disabled = R.id.disabled;
    public static final int manualOnly = R.id.manualOnly;
    public static final int pullDownFromTop = R.id.pullDownFromTop;
    public static final int pullFromEnd = R.id.pullFromEnd;
    public static final int pullFromStart = R.id.pullFromStart;
    public static final int pullUpFromBottom = R.id.pullUpFromBottom;
    public static final int flip = R.id.flip;
    public static final int rotate = R.id.rotate;

    public static final int actionbarLayoutId = R.id.actionbarLayoutId;
    public static final int fixedViewPager = R.id.fixedViewPager;
    public static final int tabIndicator = R.id.tabIndicator;
    public static final int ivSplash = R.id.ivSplash;
    /**
     * The month entries are declared out of calendar order. Nothing here maps a month number to a
     * field, so code that needs January to December in sequence has to build that list itself.
     */
    public static final int tvOctober = R.id.tvOctober;
    public static final int tvNovember = R.id.tvNovember;
    public static final int tvDecember = R.id.tvDecember;
    public static final int tvNotCalculate = R.id.tvNotCalculate;
    public static final int tvCalculated = R.id.tvCalculated;
    public static final int tvApril = R.id.tvApril;
    public static final int tvAugust = R.id.tvAugust;
    public static final int tvSeptember = R.id.tvSeptember;
    public static final int tvYearToBefore = R.id.tvYearToBefore;
    public static final int tvYear = R.id.tvYear;
    public static final int tvYearToNext = R.id.tvYearToNext;
    public static final int tvJanuary = R.id.tvJanuary;
    public static final int tvFebruary = R.id.tvFebruary;
    public static final int tvMarch = R.id.tvMarch;
    public static final int tvMay = R.id.tvMay;
    public static final int tvJune = R.id.tvJune;
    public static final int tvJuly = R.id.tvJuly;

    public static final int viewPicker = R.id.viewPicker;
    public static final int tvRequest = R.id.tvRequest;
    public static final int pbLoading = R.id.pbLoading;
    public static final int ivLogo = R.id.ivLogo;
    public static final int llCenter = R.id.llCenter;
    public static final int tvRegister = R.id.tvRegister;
    public static final int tvForgotPassword = R.id.tvForgotPassword;
    public static final int tvLoading = R.id.tvLoading;
    public static final int rlLoading = R.id.rlLoading;
    public static final int tvGo = R.id.tvGo;
    /**
     * etPhone, tvPhone and ivPhone are three unrelated ints despite sharing a stem. A lookup with
     * the wrong one finds another view or none.
     */
    public static final int etPhone = R.id.etPhone;
    public static final int tvPhone = R.id.tvPhone;
    public static final int ivPhone = R.id.ivPhone;
    public static final int llData = R.id.llData;
    public static final int etPW = R.id.etPW;
    public static final int ivPW = R.id.ivPW;
    public static final int etVerify = R.id.etVerify;
    public static final int tvGetVerify = R.id.tvGetVerify;
    public static final int etPassword = R.id.etPassword;
    public static final int tvLogin = R.id.tvLogin;
    public static final int tvIncome = R.id.tvIncome;
    public static final int viewIncome = R.id.viewIncome;
    /**
     * These no-data ids are separate from the tvFragmentNoData group above. A layout built with
     * one set cannot be searched with the other.
     */
    public static final int tvNoData = R.id.tvNoData;
    public static final int ivNoDataImage = R.id.ivNoDataImage;
    public static final int rlNoDataLayout = R.id.rlNoDataLayout;

    public static final int tvTotalMoney = R.id.tvTotalMoney;
    public static final int tvFreeGarnish = R.id.tvFreeGarnish;
    public static final int llFreeGarnish = R.id.llFreeGarnish;
    public static final int tvPrice = R.id.tvPrice;
    public static final int tvAddOrder = R.id.tvAddOrder;
    public static final int tvCount = R.id.tvCount;
    public static final int tvTitle = R.id.tvTitle;

    /**
     * These keep the names that the pull-to-refresh header layouts declare. Renaming only the Java
     * field here leaves R untouched; renaming the id in XML breaks this line.
     */
    public static final int pull_to_refresh_image = R.id.pull_to_refresh_image;
    public static final int pull_to_refresh_progress = R.id.pull_to_refresh_progress;
    public static final int pull_to_refresh_text = R.id.pull_to_refresh_text;
    public static final int pull_to_refresh_sub_text = R.id.pull_to_refresh_sub_text;
    public static final int fl_inner = R.id.fl_inner;
    public static final int imgRichpushBtnBack = R.id.imgRichpushBtnBack;
    public static final int tvRichpushTitle = R.id.tvRichpushTitle;
    public static final int imgView = R.id.imgView;
    public static final int ad_image = R.id.ad_image;
    public static final int promoter_frame = R.id.promoter_frame;
    public static final int progress_frame = R.id.progress_frame;
    /**
     * Shares its name with StringIds.loading but reads R.id, so the two hold different ints.
     * tvLoading and rlLoading are further distinct ids.
     */
    public static final int loading = R.id.loading;


    public static final int status_msg = R.id.status_msg;
    public static final int umeng_common_icon_view = R.id.umeng_common_icon_view;
    public static final int umeng_common_notification_controller = R.id.umeng_common_notification_controller;
    public static final int umeng_common_rich_notification_continue = R.id.umeng_common_rich_notification_continue;
    public static final int umeng_common_rich_notification_cancel = R.id.umeng_common_rich_notification_cancel;
    public static final int umeng_common_notification = R.id.umeng_common_notification;
    public static final int umeng_common_title = R.id.umeng_common_title;
    public static final int umeng_common_progress_text = R.id.umeng_common_progress_text;
    public static final int umeng_common_progress_bar = R.id.umeng_common_progress_bar;
    /**
     * umeng 更新使用到的id
     */
    public static final int umeng_update_wifi_indicator = R.id.umeng_update_wifi_indicator;
    /**
     * The close, check, ok, cancel and ignore entries are five separate ids. Telling the update
     * dialog's buttons apart means comparing the clicked view's id against each of them.
     */
    public static final int umeng_update_frame = R.id.umeng_update_frame;
    public static final int umeng_update_id_close = R.id.umeng_update_id_close;
    public static final int umeng_update_id_check = R.id.umeng_update_id_check;
    public static final int umeng_update_id_ok = R.id.umeng_update_id_ok;
    public static final int umeng_update_id_cancel = R.id.umeng_update_id_cancel;
    public static final int umeng_update_id_ignore = R.id.umeng_update_id_ignore;
    public static final int umeng_update_content = R.id.umeng_update_content;

    /**
     * The view_advertise_ prefix matches a LayoutIds field name, but these are R.id entries and
     * have no link to that layout int.
     */
    public static final int view_advertise_maskBarLayout = R.id.view_advertise_maskBarLayout;
    public static final int view_advertise_viewPager = R.id.view_advertise_viewPager;
    public static final int view_advertise_descriptionTV = R.id.view_advertise_descriptionTV;
    public static final int ivScan = R.id.ivScan;
    public static final int ivHeaderTitleArea = R.id.ivHeaderTitleArea;
    public static final int ivHeaderRight = R.id.ivHeaderRight;
    public static final int tvNumber = R.id.tvNumber;
    public static final int view_advertise_indecatorView = R.id.view_advertise_indecatorView;
    public static final int view_advertise_loadingController = R.id.view_advertise_loadingController;
    public static final int view_advertise_progressBar = R.id.view_advertise_progressBar;
    public static final int view_advertise_tipsTV = R.id.view_advertise_tipsTV;
    public static final int ivIntro = R.id.ivIntro;

    /**
     * wvWebView and webview above are two distinct id names, each with its own int. A layout that
     * uses one will not answer a lookup by the other.
     */
    public static final int wvWebView = R.id.wvWebView;
    public static final int llCode = R.id.llCode;
    public static final int tvTime = R.id.tvTime;
    public static final int tvEarning = R.id.tvEarning;
    public static final int tvRemark = R.id.tvRemark;
    public static final int tvCode2 = R.id.tvCode2;
    public static final int tvCode1 = R.id.tvCode1;
    public static final int btnNum1 = R.id.btnNum1;
    public static final int btnNum2 = R.id.btnNum2;
    public static final int btnNum3 = R.id.btnNum3;
    public static final int btnNum4 = R.id.btnNum4;
    public static final int btnNum5 = R.id.btnNum5;
    public static final int btnNum6 = R.id.btnNum6;
    public static final int btnNum7 = R.id.btnNum7;
    public static final int btnNum8 = R.id.btnNum8;
    public static final int btnNum9 = R.id.btnNum9;
    public static final int btnDelete = R.id.btnDelete;
    public static final int btnComplete = R.id.btnComplete;
    /**
     * tvOrderNum, tvOrderNumber and tvNumber are three different ids; a lookup must use the exact
     * name the layout declares.
     */
    public static final int tvOrderNum = R.id.tvOrderNum;
    public static final int ivNoOrderData = R.id.ivNoOrderData;
    public static final int llSauceMan = R.id.llSauceMan;
    public static final int tvUserSauceMan = R.id.tvUserSauceMan;
    public static final int tvUserTotal = R.id.tvUserTotal;
    public static final int llPlace = R.id.llPlace;
    public static final int tvRefuse = R.id.tvRefuse;
    /**
     * lRemark, llRemark and tvRemark are three distinct ids, each spelled exactly as its R.id
     * entry.
     */
    public static final int lRemark = R.id.lRemark;

    public static final int tvPlace = R.id.tvPlace;
    public static final int llHeader = R.id.llHeader;
    public static final int viewBlank = R.id.viewBlank;
    public static final int llBottom = R.id.llBottom;
    public static final int layoutProductTop = R.id.layoutProductTop;
    public static final int tvFoodNum = R.id.tvFoodNum;
    public static final int tvUrgent = R.id.tvUrgent;
    public static final int tvApplyRefund = R.id.tvApplyRefund;
    public static final int orderItemDetail = R.id.orderItemDetail;
    public static final int tvOrderItemName = R.id.tvOrderItemName;
    public static final int layoutProductBottom = R.id.layoutProductBottom;
    public static final int tvProductMoney = R.id.tvProductMoney;
    public static final int tvProductNum = R.id.tvProductNum;
    public static final int layoutDistance = R.id.layoutDistance;
    public static final int tvDistanceName = R.id.tvDistanceName;
    public static final int llDistance = R.id.llDistance;
    public static final int tvDistance = R.id.tvDistance;
    public static final int layoutDeliver = R.id.layoutDeliver;
    public static final int tvDeliver = R.id.tvDeliver;
    public static final int llTotalMoney = R.id.llTotalMoney;
    public static final int tvDeliverMoney = R.id.tvDeliverMoney;
    public static final int tvGetOrder = R.id.tvGetOrder;
    public static final int ivHeader = R.id.ivHeader;
    public static final int llName = R.id.llName;
    public static final int tvPerson = R.id.tvPerson;
    public static final int llPrice = R.id.llPrice;
    /**
     * tvChargeGarish and llChargeGarish are copied as spelled in R.id, like tvFreeGarnish above.
     * Changing either spelling in a layout requires changing this line to match.
     */
    public static final int tvChargeGarish = R.id.tvChargeGarish;
    public static final int llChargeGarish = R.id.llChargeGarish;
    public static final int tvTransportPrice = R.id.tvTransportPrice;
    public static final int rlReceiver = R.id.rlReceiver;
    public static final int llRemark = R.id.llRemark;
    public static final int tvReceiver = R.id.tvReceiver;
    public static final int tvReceiverPhone = R.id.tvReceiverPhone;
    public static final int tvOrderTime = R.id.tvOrderTime;
    public static final int tvOrderPrice = R.id.tvOrderPrice;
    public static final int tvOrderNumber = R.id.tvOrderNumber;
    public static final int tvStoreName = R.id.tvStoreName;
    public static final int tvStorePhone = R.id.tvStorePhone;
    public static final int llRunnerName = R.id.llRunnerName;
    public static final int tvRunnerName = R.id.tvRunnerName;
    public static final int llRunnerPhone = R.id.llRunnerPhone;
    public static final int tvRunnerPhone = R.id.tvRunnerPhone;
    public static final int tvStoreAddress = R.id.tvStoreAddress;
    public static final int tvStorePlace = R.id.tvStorePlace;
    public static final int llRefundStartTime = R.id.llRefundStartTime;
    /**
     * The field name follows the R.id name letter for letter. The two must stay in step, or the
     * reference here no longer resolves.
     */
    public static final int tvRefundStrartTime = R.id.tvRefundStrartTime;
    public static final int llRefundEndTime = R.id.llRefundEndTime;
    public static final int tvRefundEndTime = R.id.tvRefundEndTime;
    public static final int tvAdvice = R.id.tvAdvice;
    public static final int tvRunnerSauceFee = R.id.tvRunnerSauceFee;
    public static final int tvDistanceIs = R.id.tvDistanceIs;
    public static final int tvRunnerDistance = R.id.tvRunnerDistance;
    public static final int tvRunnerTotal = R.id.tvRunnerTotal;
    public static final int tvRunnerGetOrder = R.id.tvRunnerGetOrder;
    public static final int ivWaitOrderStatus = R.id.ivWaitOrderStatus;
    public static final int ivRunnerStatus = R.id.ivRunnerStatus;
    public static final int tvRunnerStatus = R.id.tvRunnerStatus;
    public static final int tvWaiteStore = R.id.tvWaiteStore;

    public static final int plvRefund = R.id.plvRefund;
    /**
     * The left and right header groups are separate ints, with ivHeaderRight declared earlier in
     * the class. Code that handles both sides must check each id on its own.
     */
    public static final int relHeaderLeft = R.id.relHeaderLeft;
    public static final int ivHeaderLeft = R.id.ivHeaderLeft;
    public static final int tvLeftNumber = R.id.tvLeftNumber;
    public static final int relHeaderRight = R.id.relHeaderRight;
    public static final int tvHeaderLeft = R.id.tvHeaderLeft;
    public static final int tvHeaderRight = R.id.tvHeaderRight;
    /**
     * tvHeaderTitle is distinct from layoutHeaderTitle and ivHeaderTitleArea declared earlier;
     * each names a different view id.
     */
    public static final int tvHeaderTitle = R.id.tvHeaderTitle;



}
