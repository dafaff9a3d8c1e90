/*
 * Declares a flat table of public static final int constants that give other code names for
 * integer identifiers. There are no methods, no instance fields and no mutable state, so nothing
 * runs beyond class initialization and call order never matters. Each initializer is a
 * compile-time constant expression, so the Java compiler copies the number into every class that
 * refers to it rather than reading this class at run time. A changed number here therefore reaches
 * only classes recompiled against it. Declaration order is neither alphabetical nor numeric, so a
 * field's place in the source says nothing about its value.
 */
package com.calnenix.bangwosong.user;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but every member is static and an instance would hold nothing. The 484 constants
 * all fall between gridview at 2131427328 and tvExpress at 2131427811, a band exactly 484 values
 * wide.
 */
public final class R$id {
    /**
     * both, disabled, manualOnly, pullDownFromTop, pullFromEnd, pullFromStart, pullUpFromBottom,
     * flip and rotate together fill 2131427331 through 2131427339, but not in source order.
     * manualOnly (2131427333) lies numerically between disabled (2131427332) and pullDownFromTop
     * (2131427334), yet it is declared near the end of the group.
     */
    public static final int both = 2131427331;
    public static final int disabled = 2131427332;
    public static final int pullDownFromTop = 2131427334;
    public static final int pullUpFromBottom = 2131427337;
    public static final int pullFromStart = 2131427336;
    public static final int pullFromEnd = 2131427335;
    public static final int rotate = 2131427339;
    public static final int manualOnly = 2131427333;
    public static final int flip = 2131427338;
    /**
     * webview, scrollview and gridview take 2131427330, 2131427329 and 2131427328, declared in
     * descending order. With the group above they fill 2131427328 through 2131427339 without a
     * gap.
     */
    public static final int webview = 2131427330;
    public static final int scrollview = 2131427329;
    public static final int gridview = 2131427328;
    /**
     * The 52 constants from here through fb_reply_item_view_line, whose names begin with umeng_ or
     * fb_, occupy 2131427603 through 2131427654. The update names sit at the top of that span,
     * from umeng_update_frame at 2131427647 to umeng_update_id_ignore at 2131427654. The common
     * names take 2131427603 to 2131427610, and the fb names fill the middle.
     */
    public static final int umeng_update_id_ignore = 2131427654;
    public static final int umeng_update_id_cancel = 2131427653;
    public static final int umeng_update_id_check = 2131427651;
    public static final int umeng_common_progress_bar = 2131427610;
    public static final int umeng_common_icon_view = 2131427603;
    public static final int umeng_common_title = 2131427608;
    public static final int umeng_common_notification = 2131427607;
    public static final int umeng_common_notification_controller = 2131427604;
    public static final int umeng_common_rich_notification_continue = 2131427605;
    public static final int umeng_common_rich_notification_cancel = 2131427606;
    public static final int umeng_common_progress_text = 2131427609;
    public static final int umeng_update_content = 2131427650;
    public static final int umeng_update_id_ok = 2131427652;
    public static final int umeng_update_id_close = 2131427649;
    public static final int umeng_update_wifi_indicator = 2131427648;
    public static final int umeng_update_frame = 2131427647;
    public static final int umeng_fb_container = 2131427611;
    public static final int umeng_fb_help_tabs = 2131427612;
    public static final int umeng_fb_help_pager = 2131427613;
    public static final int umeng_fb_audio_dialog_layout = 2131427614;
    public static final int umeng_fb_audio_dialog_count_down_tv = 2131427615;
    public static final int umeng_fb_audio_dialog_count_tv = 2131427616;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131427617;
    public static final int umeng_fb_contact_title = 2131427618;
    public static final int umeng_fb_action_collapse = 2131427619;
    public static final int umeng_fb_spinnerTarget = 2131427620;
    public static final int umeng_fb_send_layout = 2131427621;
    public static final int umeng_fb_swipe_container = 2131427622;
    public static final int umeng_fb_reply_list = 2131427623;
    public static final int umeng_fb_question = 2131427624;
    public static final int umeng_fb_image_detail_imageview = 2131427625;
    public static final int umeng_fb_input_layout = 2131427626;
    /**
     * umeng_fb_reply_item_view_tag (2131427627) and umeng_fb_reply_item_view_line (2131427628) are
     * separate constants from the unprefixed fb_reply_item_view_tag and fb_reply_item_view_line
     * below. Passing one where the other is meant still compiles but hands over a different
     * number.
     */
    public static final int umeng_fb_reply_item_view_tag = 2131427627;
    public static final int umeng_fb_reply_item_view_line = 2131427628;
    public static final int umeng_fb_contact_spinner = 2131427629;
    public static final int umeng_fb_send_btn = 2131427630;
    public static final int umeng_fb_send_content = 2131427631;
    public static final int umeng_fb_record_tag_btn = 2131427632;
    public static final int umeng_fb_plus_btn = 2131427633;
    public static final int umeng_fb_keyboard_tag_btn = 2131427636;
    public static final int umeng_fb_record_btn = 2131427637;
    public static final int umeng_fb_reply_content_layout = 2131427638;
    public static final int umeng_fb_reply_audio_layout = 2131427639;
    public static final int umeng_fb_reply_audio_play_anim = 2131427640;
    public static final int umeng_fb_reply_audio_duration = 2131427641;
    public static final int umeng_fb_reply_date = 2131427642;
    public static final int umeng_fb_resend = 2131427643;
    public static final int umeng_fb_reply_content = 2131427644;
    public static final int umeng_fb_reply_image = 2131427645;
    public static final int umeng_fb_welcome_info = 2131427646;
    /**
     * fb_reply_item_view_tag (2131427634) and fb_reply_item_view_line (2131427635) fill the gap
     * between umeng_fb_plus_btn (2131427633) and umeng_fb_keyboard_tag_btn (2131427636). That is
     * why the fb numbering skips two values above.
     */
    public static final int fb_reply_item_view_tag = 2131427634;
    public static final int fb_reply_item_view_line = 2131427635;
    /**
     * progress_frame through loading cover 2131427593 to 2131427602, ten values for ten lines, but
     * in scrambled order. fl_inner is the lowest at 2131427593 and loading the highest at
     * 2131427602.
     */
    public static final int progress_frame = 2131427600;
    public static final int promoter_frame = 2131427599;
    public static final int ad_image = 2131427598;
    public static final int status_msg = 2131427601;
    public static final int pull_to_refresh_sub_text = 2131427597;
    public static final int pull_to_refresh_text = 2131427596;
    public static final int pull_to_refresh_progress = 2131427595;
    public static final int pull_to_refresh_image = 2131427594;
    public static final int fl_inner = 2131427593;
    public static final int loading = 2131427602;
    /**
     * imgRichpushBtnBack, imgView and tvRichpushTitle hold 2131427590, 2131427591 and 2131427592.
     * Their declaration order, 591, 590, 592, differs from their numeric order.
     */
    public static final int imgView = 2131427591;
    public static final int imgRichpushBtnBack = 2131427590;
    public static final int tvRichpushTitle = 2131427592;
    /**
     * rbPolite and tvPolite (2131427587, 2131427588) are distinct from rbPoliteness and
     * tvPoliteCount (2131427417, 2131427418) a few lines below. Likewise tvSpeed (2131427585) is
     * not tvSpeedCount (2131427414), and tvTaste (2131427586) is not tvTasteCount (2131427416).
     */
    public static final int rbPolite = 2131427587;
    public static final int tvPolite = 2131427588;
    public static final int rbAverage = 2131427583;
    public static final int tvAverage = 2131427584;
    public static final int tvSpeed = 2131427585;
    public static final int tvTaste = 2131427586;
    /**
     * From rbSpeed at 2131427413 to tvFootBtn at 2131427436 the values rise by one per line. The
     * one exception is tvComment (2131427420), declared just before etComment (2131427419).
     */
    public static final int rbSpeed = 2131427413;
    public static final int tvSpeedCount = 2131427414;
    public static final int rbTaste = 2131427415;
    public static final int tvTasteCount = 2131427416;
    public static final int rbPoliteness = 2131427417;
    public static final int tvPoliteCount = 2131427418;
    public static final int tvComment = 2131427420;
    public static final int etComment = 2131427419;
    public static final int llData = 2131427421;
    public static final int svData = 2131427422;
    public static final int ivFood = 2131427423;
    public static final int tvFoodName = 2131427424;
    public static final int tvPrice = 2131427425;
    /**
     * Two container pairs sit here: llFreeGarnish and flFreeGarnish (2131427426, 2131427427), and
     * llChargeGarnish and flChargeGarnish (2131427428, 2131427429). llChargeGarish (2131427750)
     * and tvChargeGarish (2131427751) further down are spelled without the second n and hold
     * unrelated values, so the exact spelling decides which number a caller gets.
     */
    public static final int llFreeGarnish = 2131427426;
    public static final int flFreeGarnish = 2131427427;
    public static final int llChargeGarnish = 2131427428;
    public static final int flChargeGarnish = 2131427429;
    public static final int llNumLayout = 2131427430;
    public static final int ivMinus = 2131427431;
    public static final int tvCount = 2131427432;
    public static final int ivAdd = 2131427433;
    public static final int tvDetailTitle = 2131427434;
    public static final int tvDescription = 2131427435;
    public static final int tvFootBtn = 2131427436;
    /**
     * From here to the end the declarations follow no numeric order at all. For example, tvEndTime
     * (2131427798) is immediately followed by tvForgotPassword (2131427381), a jump of 417.
     */
    public static final int llLogin = 2131427556;
    public static final int tvArea = 2131427443;
    /**
     * tvNodata (2131427555) differs only in letter case from tvNoData (2131427355). Java names are
     * case-sensitive, so both coexist, and a one-letter case slip in a caller selects the other
     * value without any compile error. tvMNoData (2131427541) and tvFragmentNoData (2131427546)
     * are further distinct values.
     */
    public static final int tvNodata = 2131427555;
    public static final int tvEndTime = 2131427798;
    public static final int tvForgotPassword = 2131427381;
    public static final int rlAllLayout = 2131427676;
    public static final int llayoutBottom = 2131427403;
    public static final int plvRefund = 2131427513;
    /**
     * etPassWord (2131427514) and etPassword (2131427364) also differ only in the case of one
     * letter and name different numbers. etPW (2131427377) is a third, separate constant.
     */
    public static final int etPassWord = 2131427514;
    public static final int etStoreSearch = 2131427530;
    public static final int tvPerson = 2131427754;
    public static final int tabIndicator = 2131427399;
    public static final int tvName = 2131427557;
    public static final int ivName = 2131427558;
    public static final int rlFragmentLoading = 2131427548;
    public static final int llToChoiceAddress = 2131427344;
    public static final int tvNumber = 2131427665;
    public static final int lvLeft = 2131427576;
    public static final int tvType = 2131427372;
    public static final int tvProtocol = 2131427341;
    public static final int lvChoose = 2131427695;
    public static final int llCenter = 2131427370;
    public static final int cellLine1 = 2131427373;
    public static final int ivHeader = 2131427746;
    public static final int tvVersion = 2131427340;
    public static final int llOrientation = 2131427521;
    public static final int tvFreeGarnish = 2131427749;
    /**
     * tvFristOrderOne (2131427467) and tvFristOrderTwo (2131427470) are three apart, with ivAlipay
     * (2131427468) and llWechat (2131427469) between them in value. A caller cannot reach one from
     * the other by adding one.
     */
    public static final int tvFristOrderOne = 2131427467;
    public static final int tvFristOrderTwo = 2131427470;
    public static final int cellLine2 = 2131427375;
    public static final int tvGetOrder = 2131427744;
    public static final int tvDate = 2131427727;
    public static final int tvLoading = 2131427359;
    public static final int llBottomLayout = 2131427446;
    public static final int cvTab = 2131427539;
    public static final int lvMineAddOrderList = 2131427569;
    public static final int tvTip = 2131427573;
    public static final int lvOrderDetail = 2131427463;
    public static final int rlTopLayout = 2131427438;
    public static final int tvGo = 2131427369;
    public static final int layoutDeliver = 2131427740;
    public static final int tvMark = 2131427793;
    public static final int tvDeliver = 2131427741;
    public static final int ivOther = 2131427496;
    public static final int tvRunnerPhone = 2131427510;
    public static final int tvOther = 2131427495;
    public static final int etVerify = 2131427362;
    /**
     * tvJanuary through tvDecember hold 2131427385 through 2131427396 in calendar order, one
     * apart, although their declarations are scattered. With tvYearToBefore, tvYear and
     * tvYearToNext at 2131427382 to 2131427384 before them, and tvNotCalculate and tvCalculated at
     * 2131427397 and 2131427398 after, they form one unbroken run. Nothing here declares that
     * relation, so stepping between months by arithmetic would depend on this exact numbering.
     */
    public static final int tvNovember = 2131427395;
    public static final int viewIncome = 2131427361;
    public static final int etPW = 2131427377;
    public static final int tvMay = 2131427389;
    public static final int rlNoDataLayout = 2131427354;
    public static final int tvError = 2131427492;
    public static final int ivAlipay = 2131427468;
    public static final int cellLine3 = 2131427378;
    public static final int ivScan = 2131427478;
    public static final int wvWebView = 2131427349;
    public static final int tvRunner = 2131427487;
    public static final int ivRight = 2131427678;
    public static final int tvUserTotal = 2131427770;
    public static final int tvDecember = 2131427396;
    public static final int etSearch = 2131427410;
    public static final int llMapViewLayout = 2131427412;
    public static final int tvGetVerify = 2131427363;
    public static final int tvExpress = 2131427811;
    public static final int tvChargeGarish = 2131427751;
    public static final int tvOctober = 2131427394;
    public static final int tvVerify = 2131427437;
    public static final int lvRemark = 2131427475;
    public static final int tvCancel = 2131427525;
    public static final int rlReceiver = 2131427753;
    public static final int ivSplash = 2131427401;
    public static final int rlSearchAddressLayout = 2131427408;
    public static final int tvIncome = 2131427698;
    public static final int tvApplyRefund = 2131427732;
    public static final int tabIndicatorRestaurant = 2131427518;
    public static final int tvLogin = 2131427379;
    public static final int llPrice = 2131427748;
    public static final int tvLoginOut = 2131427533;
    public static final int tvEarning = 2131427702;
    public static final int etAlipayAccount = 2131427498;
    public static final int tvAddOrder = 2131427449;
    public static final int tvFragmentNoData = 2131427546;
    public static final int tabIndicatorMineOrder = 2131427460;
    public static final int tvFoodNum = 2131427730;
    public static final int ivLeftBtn = 2131427439;
    public static final int llOther = 2131427494;
    public static final int tvHasOptional = 2131427707;
    public static final int ivSearch = 2131427523;
    public static final int lRemark = 2131427778;
    public static final int plvNotifity = 2131427462;
    public static final int llTotalMoney = 2131427743;
    public static final int tvAllStore = 2131427688;
    public static final int tvNotCalculate = 2131427397;
    public static final int tvExpressPrice = 2131427474;
    public static final int tvUrgent = 2131427731;
    public static final int etAdvise = 2131427497;
    public static final int tvRemark = 2131427511;
    /**
     * ivStarOne through ivStarFive hold 2131427800 through 2131427804 in star order. rlData
     * (2131427805) and rbStar (2131427806) follow directly above that run.
     */
    public static final int ivStarTwo = 2131427801;
    public static final int etPassword = 2131427364;
    public static final int viewGive = 2131427763;
    public static final int tvFebruary = 2131427386;
    public static final int ivUrgent = 2131427473;
    public static final int vpMineOrder = 2131427461;
    public static final int tvSales = 2131427807;
    public static final int layoutHeaderTitle = 2131427660;
    public static final int ivStarFive = 2131427804;
    public static final int llFoodType = 2131427708;
    public static final int rlImageLayout = 2131427703;
    public static final int tvJune = 2131427390;
    public static final int llUrgent = 2131427472;
    public static final int viewBlank = 2131427758;
    public static final int llSpellOrderTime = 2131427536;
    public static final int etRemark = 2131427771;
    public static final int llCode = 2131427479;
    public static final int llAlipay = 2131427466;
    public static final int tvMonthly = 2131427791;
    public static final int lvStore = 2131427407;
    public static final int tvSeptember = 2131427393;
    public static final int etFoodSearch = 2131427524;
    public static final int llWechat = 2131427469;
    public static final int tvState = 2131427808;
    public static final int llDistance = 2131427774;
    public static final int plvComment = 2131427575;
    public static final int lvMarketLeft = 2131427553;
    /**
     * tvNoData (2131427355) sits between rlNoDataLayout (2131427354) and ivNoDataImage
     * (2131427356). It is still a different value from tvNodata, tvMNoData and tvFragmentNoData.
     */
    public static final int tvNoData = 2131427355;
    public static final int tvTabFinish = 2131427454;
    public static final int tvToShopCar = 2131427406;
    public static final int tvOriginatorIs = 2131427792;
    public static final int llCall = 2131427350;
    public static final int ivCheck = 2131427722;
    public static final int ivRunnerStatus = 2131427785;
    public static final int layoutLayerContextView = 2131427543;
    public static final int llChargeGarish = 2131427750;
    public static final int ivNoOrderData = 2131427745;
    public static final int lvAddress = 2131427457;
    public static final int llRemark = 2131427752;
    public static final int tvRequest = 2131427365;
    public static final int tvRunnerName = 2131427508;
    public static final int llMoment = 2131427700;
    public static final int tvSellCount = 2131427704;
    public static final int etDetailAddress = 2131427347;
    public static final int ivLogo = 2131427371;
    public static final int btnSpellOrder = 2131427799;
    public static final int rlFragmentNoData = 2131427544;
    public static final int llError = 2131427491;
    public static final int fvIntroduce = 2131427367;
    public static final int tvSettleOrder = 2131427477;
    public static final int plvRight = 2131427577;
    public static final int tabIndicatorMineAddOrder = 2131427455;
    public static final int rbRatingBar = 2131427790;
    public static final int tvMonthSales = 2131427579;
    public static final int tvRunnerDistance = 2131427781;
    /**
     * btnNum1 through btnNum9 hold 2131427710 through 2131427718 in digit order, followed by
     * btnDelete at 2131427719, btnNum0 at 2131427720 and btnComplete at 2131427721. Zero therefore
     * does not precede one. For example, btnNum1 minus one gives 2131427709, which is tvTypeName,
     * not btnNum0.
     */
    public static final int btnNum2 = 2131427711;
    public static final int tvCheckAll = 2131427677;
    public static final int tvBookFood = 2131427447;
    public static final int ivIntro = 2131427673;
    public static final int ivTitle = 2131427366;
    public static final int ivNoData = 2131427568;
    public static final int orderItemDetail = 2131427733;
    public static final int llSort = 2131427692;
    public static final int tvFragmentLoading = 2131427551;
    public static final int etName = 2131427342;
    public static final int btnNum5 = 2131427714;
    public static final int tvGarnish = 2131427788;
    public static final int btnNum4 = 2131427713;
    public static final int btnNum3 = 2131427712;
    public static final int ivFragmentNoData = 2131427545;
    public static final int btnNum9 = 2131427718;
    public static final int btnNum8 = 2131427717;
    public static final int btnNum7 = 2131427716;
    public static final int btnNum6 = 2131427715;
    public static final int btnNum1 = 2131427710;
    public static final int tvWaiteStore = 2131427784;
    public static final int tvOrderTime = 2131427759;
    /**
     * tvCode1 through tvCode6 hold 2131427480 through 2131427485 in numeric order. Their
     * declarations appear in mixed order: tvCode6 first, then tvCode5, tvCode4, tvCode3, tvCode2
     * and tvCode1.
     */
    public static final int tvCode6 = 2131427485;
    public static final int tvHasJoined = 2131427795;
    public static final int btnComplete = 2131427721;
    public static final int tvCode5 = 2131427484;
    public static final int tvCode4 = 2131427483;
    public static final int ivFragmentLoading = 2131427550;
    public static final int ivHeaderTitleArea = 2131427662;
    public static final int tvCode3 = 2131427482;
    public static final int ivMaket = 2131427675;
    public static final int fixedViewPager = 2131427400;
    public static final int ivType = 2131427679;
    public static final int ivError = 2131427493;
    public static final int tvShopCarCount = 2131427451;
    public static final int tvCode2 = 2131427481;
    public static final int viewGet = 2131427762;
    public static final int tvCode1 = 2131427480;
    public static final int pbLoading = 2131427358;
    public static final int tvAddressName = 2131427465;
    public static final int tvTypeName = 2131427709;
    public static final int etUserName = 2131427535;
    public static final int tvDistanceIs = 2131427780;
    public static final int ivNoDataImage = 2131427356;
    public static final int ivStarOne = 2131427800;
    public static final int tvShopCar = 2131427450;
    public static final int ivAllStore = 2131427691;
    public static final int tvContent = 2131427809;
    public static final int lvRestaurant = 2131427402;
    public static final int tvJuly = 2131427391;
    public static final int llTitleLayout = 2131427440;
    public static final int tvCreateSpellOrder = 2131427538;
    public static final int lvSearchDetail = 2131427529;
    public static final int llTopLayout = 2131427526;
    public static final int rbStar = 2131427806;
    public static final int lvIncome = 2131427552;
    public static final int tvCalculated = 2131427398;
    public static final int layoutDistance = 2131427738;
    public static final int tvTotalPrice = 2131427405;
    public static final int lvSearch = 2131427528;
    public static final int llAllStore = 2131427690;
    public static final int tvRunnerSauceFee = 2131427779;
    public static final int llRunnerName = 2131427507;
    public static final int tvMine = 2131427452;
    /**
     * fragment (2131427534) and fragment_base_loading (2131427549) are unrelated values despite
     * the shared word. rlFragmentLoading (2131427548) and ivFragmentLoading (2131427550) sit on
     * either side of fragment_base_loading.
     */
    public static final int fragment = 2131427534;
    public static final int tvNickName = 2131427794;
    public static final int llRunner = 2131427486;
    public static final int lvAddOrder = 2131427574;
    public static final int btnNum0 = 2131427720;
    public static final int ivAvatar = 2131427772;
    public static final int tvAddress = 2131427345;
    public static final int lvChoiceAddress = 2131427522;
    public static final int tvTabSpelling = 2131427453;
    public static final int flLayout = 2131427445;
    public static final int lvListView = 2131427411;
    public static final int viewPicker = 2131427360;
    public static final int tvAugust = 2131427392;
    public static final int avAdvertiseView = 2131427681;
    public static final int llFeedBack = 2131427531;
    public static final int tvOrderItemName = 2131427734;
    public static final int llPhone = 2131427581;
    public static final int gvType = 2131427682;
    public static final int llHeader = 2131427766;
    public static final int viewPlace = 2131427764;
    public static final int btnDelete = 2131427719;
    public static final int vpRestaurant = 2131427519;
    public static final int tvStorePlace = 2131427775;
    public static final int tvLeftNumber = 2131427657;
    public static final int llSauceMan = 2131427768;
    public static final int clvTab = 2131427542;
    public static final int view_advertise_progressBar = 2131427671;
    public static final int tvHeaderTitle = 2131427661;
    public static final int llPlace = 2131427773;
    public static final int vpMineAddOrder = 2131427456;
    public static final int lvRight = 2131427554;
    public static final int ivSort = 2131427694;
    public static final int tvStoreName = 2131427504;
    public static final int llCompleted = 2131427561;
    public static final int tvYear = 2131427383;
    public static final int ivReduce = 2131427705;
    public static final int tvDetail = 2131427728;
    public static final int tvUserSauceMan = 2131427769;
    public static final int tvTitle = 2131427442;
    public static final int llMineAddOrder = 2131427562;
    public static final int tvOrderPrice = 2131427760;
    public static final int tvTotalCount = 2131427404;
    public static final int tvPlace = 2131427757;
    public static final int mIndecator = 2131427368;
    public static final int tvMarch = 2131427387;
    public static final int activityHeaderView = 2131427352;
    public static final int tvDistance = 2131427580;
    public static final int ivRunner = 2131427488;
    public static final int view_advertise_loadingController = 2131427670;
    public static final int tvAdvice = 2131427512;
    public static final int tvRefuse = 2131427777;
    public static final int tvRefundEndTime = 2131427502;
    /**
     * tvApplRefund (2131427726) and tvApplyRefund (2131427732) differ by one letter and by six in
     * value, so each caller gets whichever spelling it wrote.
     */
    public static final int tvApplRefund = 2131427726;
    public static final int actionbarLayoutId = 2131427589;
    public static final int ivStarThree = 2131427802;
    /**
     * ivAdOne through ivAdFour hold 2131427683 through 2131427686 in order. They are declared as
     * Four, One, Three, Two.
     */
    public static final int ivAdFour = 2131427686;
    public static final int tvTime = 2131427701;
    public static final int vblank = 2131427696;
    public static final int relHeaderLeft = 2131427655;
    public static final int tvToChoiceFood = 2131427699;
    public static final int tvTransportPrice = 2131427761;
    public static final int rlData = 2131427805;
    public static final int etPhone = 2131427343;
    public static final int ivPhone = 2131427374;
    public static final int llBottom = 2131427767;
    public static final int llTip = 2131427572;
    public static final int ivWeChat = 2131427471;
    public static final int tvOrderNum = 2131427697;
    public static final int llRefundStartTime = 2131427499;
    public static final int llDelivering = 2131427560;
    public static final int layoutProductBottom = 2131427737;
    public static final int tvPhone = 2131427351;
    public static final int llMineCollection = 2131427564;
    public static final int llMineAddress = 2131427565;
    public static final int llChoiceAddress = 2131427464;
    /**
     * tvRefundStrartTime keeps its spelling. The refund time names run llRefundStartTime
     * 2131427499, tvRefundStrartTime 2131427500, llRefundEndTime 2131427501 and tvRefundEndTime
     * 2131427502.
     */
    public static final int tvRefundStrartTime = 2131427500;
    public static final int tvMarket = 2131427448;
    public static final int ivAdOne = 2131427683;
    public static final int tvStorePhone = 2131427505;
    public static final int ivHeaderRight = 2131427664;
    public static final int tvStoreAddress = 2131427506;
    public static final int ivAdThree = 2131427685;
    public static final int tvSaveAddress = 2131427348;
    public static final int rlLoading = 2131427357;
    public static final int ivAdTwo = 2131427684;
    public static final int tvRunnerGetOrder = 2131427783;
    public static final int tvRunnerTotal = 2131427782;
    public static final int lvMineBaseOrder = 2131427567;
    public static final int tvRunnerStatus = 2131427786;
    public static final int rlAllRestaurant = 2131427687;
    public static final int tvYearToNext = 2131427384;
    public static final int tvIsUrgent = 2131427724;
    public static final int tvJanuary = 2131427385;
    public static final int llFood = 2131427489;
    public static final int tvFragmentNoDataReload = 2131427547;
    public static final int view_advertise_indecatorView = 2131427669;
    public static final int tvReceiver = 2131427755;
    /**
     * tvOrderNumber (2131427503), tvOrderNum (2131427697) and tvNumber (2131427665) are three
     * separate constants with similar names and far-apart values.
     */
    public static final int tvOrderNumber = 2131427503;
    public static final int fragment_base_loading = 2131427549;
    public static final int lvStoreNearby = 2131427540;
    public static final int llAdvertLayout = 2131427680;
    public static final int tvDeliverMoney = 2131427742;
    public static final int avStore = 2131427578;
    public static final int elvShopCar = 2131427570;
    public static final int etAddressInput = 2131427520;
    public static final int flContentLayout = 2131427353;
    public static final int ivHeaderLeft = 2131427656;
    public static final int ivPW = 2131427376;
    public static final int ivRightBtn = 2131427441;
    public static final int ivStarFour = 2131427803;
    public static final int ivStore = 2131427789;
    public static final int ivToChoiceAddress = 2131427346;
    public static final int ivWaitOrderStatus = 2131427776;
    public static final int layoutProductTop = 2131427729;
    public static final int llAboutUs = 2131427532;
    public static final int llFooter = 2131427723;
    public static final int llMaking = 2131427559;
    public static final int llName = 2131427747;
    public static final int llRefundEndTime = 2131427501;
    public static final int llRefundList = 2131427563;
    public static final int llRunnerPhone = 2131427509;
    public static final int llSetting = 2131427566;
    public static final int mapview_map = 2131427674;
    public static final int relHeaderRight = 2131427663;
    public static final int tvApril = 2131427388;
    public static final int tvClearRecord = 2131427527;
    public static final int tvDetailedAddress = 2131427689;
    public static final int tvDistanceName = 2131427739;
    public static final int tvFood = 2131427490;
    public static final int tvHeaderLeft = 2131427658;
    public static final int tvHeaderRight = 2131427659;
    public static final int tvIsAddOrder = 2131427725;
    public static final int tvIsOffer = 2131427706;
    public static final int tvIsOver = 2131427797;
    public static final int tvMNoData = 2131427541;
    public static final int tvOpenTime = 2131427582;
    public static final int tvProductMoney = 2131427735;
    public static final int tvProductNum = 2131427736;
    public static final int tvReceiverPhone = 2131427756;
    public static final int tvRegister = 2131427380;
    public static final int tvRightText = 2131427444;
    public static final int tvSearch = 2131427409;
    public static final int tvSearchContent = 2131427787;
    public static final int tvSort = 2131427693;
    public static final int tvSpellOrderTime = 2131427537;
    public static final int tvStoreFeedback = 2131427810;
    public static final int tvTabDelivery = 2131427459;
    public static final int tvTabDishes = 2131427515;
    public static final int tvTabMake = 2131427458;
    public static final int tvTabStore = 2131427517;
    public static final int tvTabValuation = 2131427516;
    public static final int tvToSettle = 2131427571;
    public static final int tvTotalMoney = 2131427476;
    public static final int tvUserCount = 2131427796;
    public static final int tvYearToBefore = 2131427382;
    public static final int viewRunnerDetail = 2131427765;
    /**
     * The seven view_advertise_ constants hold 2131427666 through 2131427672 without a gap.
     * view_advertise_viewPager is the lowest and view_advertise_tipsTV the highest, and ivIntro
     * (2131427673) and mapview_map (2131427674) follow directly in value.
     */
    public static final int view_advertise_descriptionTV = 2131427668;
    public static final int view_advertise_maskBarLayout = 2131427667;
    public static final int view_advertise_tipsTV = 2131427672;
    public static final int view_advertise_viewPager = 2131427666;
}
