/*
 * Declares each server call as a Retrofit 1.9 method. The annotation gives the HTTP verb and a
 * path appended to the endpoint, @FormUrlEncoded with @Field sends the arguments as a form body,
 * and the void return with a trailing Callback makes every call asynchronous.
 * ApiClient.getRestService builds the implementation, so each call carries the session cookie when
 * one exists, runs on the shared HTTP pool and delivers its callback on the main thread. Gson
 * parses each answer into the Callback's type argument: RequestResult for one object,
 * RequestListResult for a page, or RequestResult<?> where no payload type is declared.
 */
package com.calnenix.bangwosong.api;

import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.model.BookFoodType;
import com.calnenix.bangwosong.model.Comment;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.model.ImageConfig;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.Pay;
import com.calnenix.bangwosong.model.Push;
import com.calnenix.bangwosong.model.SpellOrder;
import com.calnenix.bangwosong.model.SpellOrderShare;
import com.calnenix.bangwosong.model.SpellTime;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.model.UserHomeData;
import com.calnenix.bangwosong.model.Vip;
import com.calnenix.bangwosong.model.VipPay;
import com.calnenix.bangwosong.model.WechatPay;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * The server's REST interface (Retrofit 1.9), one method per call the app makes. Every result is the
 * code/message/data envelope; the callback's generic type is the one its success casts to.
 */
public interface RestService {

    // ---- account ----

    @FormUrlEncoded
    @POST("/UserApi/userLogin")
    void userLogin(@Field("phone") String phone, @Field("password") String password,
                   Callback<RequestResult<User>> callback);

    /**
     * Both SMS calls send the phone number and a signature string; this one declares the same User
     * envelope as login for its answer.
     */
    @FormUrlEncoded
    @POST("/UserApi/userRegisterSms")
    void userRegisterSms(@Field("phone") String phone, @Field("signature") String signature,
                         Callback<RequestResult<User>> callback);

    /**
     * Registration sends the SMS code together with the new password; Gson leaves data null when
     * the answer has no user.
     */
    @FormUrlEncoded
    @POST("/UserApi/userRegister")
    void userRegister(@Field("phone") String phone, @Field("code") String code, @Field("password") String password,
                      Callback<RequestResult<User>> callback);

    /**
     * With RequestResult<?>, data gets no model type, and only code and message are typed.
     */
    @FormUrlEncoded
    @POST("/UserApi/userResetPasswordSms")
    void userResetPasswordSms(@Field("phone") String phone, @Field("signature") String signature,
                              Callback<RequestResult<?>> callback);

    /**
     * Form fields follow the parameter order, here phone, password, code, which differs from
     * userRegister's phone, code, password.
     */
    @FormUrlEncoded
    @POST("/UserApi/userResetPassword")
    void userResetPassword(@Field("phone") String phone, @Field("password") String password, @Field("code") String code,
                           Callback<RequestResult<?>> callback);

    /**
     * A GET with only a callback sends no form, so the only request state it carries is the Cookie
     * header that ApiClient adds.
     */
    @GET("/UserApi/userRefresh")
    void userRefresh(Callback<RequestResult<User>> callback);

    // ---- configuration and home ----

    @GET("/UserApi/getImageConfig")
    void getImageConfig(Callback<RequestResult<ImageConfig>> callback);

    /**
     * Coordinates are doubles turned into text, so a latitude of 31.2 is sent as lat=31.2.
     */
    @FormUrlEncoded
    @POST("/UserApi/getUserHomeData")
    void getUserHomeData(@Field("lat") double lat, @Field("lng") double lng,
                         Callback<RequestResult<UserHomeData>> callback);

    /**
     * The answer is a RequestListResult, so paging numbers come back even though no page is sent.
     */
    @GET("/UserApi/getBookFoodType")
    void getBookFoodType(Callback<RequestListResult<BookFoodType>> callback);

    /**
     * categoryId is a String here, while the other store lists filter by int ids.
     */
    @FormUrlEncoded
    @POST("/StoreApi/getTypeStoreList")
    void getTypeStoreList(@Field("categoryId") String categoryId, @Field("lat") double lat, @Field("lng") double lng,
                          @Field("page") int page, Callback<RequestListResult<Store>> callback);

    /**
     * The form carries page, lat, lng, typeId and sortId, in that order.
     */
    @FormUrlEncoded
    @POST("/StoreApi/listNearBy")
    void listNearBy(@Field("page") int page, @Field("lat") double lat, @Field("lng") double lng,
                    @Field("typeId") int typeId, @Field("sortId") int sortId,
                    Callback<RequestListResult<Store>> callback);

    @FormUrlEncoded
    @POST("/StoreApi/searchStore")
    void searchStore(@Field("page") int page, @Field("keyword") String keyword, @Field("lat") double lat,
                     @Field("lng") double lng, Callback<RequestListResult<Store>> callback);

    // ---- stores and food ----

    @FormUrlEncoded
    @POST("/StoreApi/storeDetail")
    void storeDetail(@Field("lat") double lat, @Field("lng") double lng, @Field("storeId") int storeId,
                     Callback<RequestResult<Store>> callback);

    /**
     * Comments are paged per store, and page is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("/StoreApi/listComment")
    void listComment(@Field("page") int page, @Field("storeId") int storeId,
                     Callback<RequestListResult<Comment>> callback);

    /**
     * Answers with FoodType entries rather than Food, so one store's foods come back grouped by
     * type.
     */
    @FormUrlEncoded
    @POST("/FoodApi/listFood")
    void listFood(@Field("storeId") int storeId, Callback<RequestListResult<FoodType>> callback);

    @FormUrlEncoded
    @POST("/FoodApi/foodDetail")
    void foodDetail(@Field("foodId") int foodId, Callback<RequestResult<Food>> callback);

    /**
     * addCollect and removeCollect take the same foodId and differ only in path; both answers are
     * untyped.
     */
    @FormUrlEncoded
    @POST("/FoodApi/addCollect")
    void addCollect(@Field("foodId") int foodId, Callback<RequestResult<?>> callback);

    @FormUrlEncoded
    @POST("/FoodApi/removeCollect")
    void removeCollect(@Field("foodId") int foodId, Callback<RequestResult<?>> callback);

    /**
     * Lists the current user's collected foods one page at a time.
     */
    @FormUrlEncoded
    @POST("/FoodApi/userListCollect")
    void userListCollect(@Field("page") int page, Callback<RequestListResult<Food>> callback);

    /**
     * Filters by an int foodType and pages the resulting Food list.
     */
    @FormUrlEncoded
    @POST("/FoodApi/getListByType")
    void getListByType(@Field("page") int page, @Field("foodType") int foodType,
                       Callback<RequestListResult<Food>> callback);

    /** The food types (GET); the POST form of the same path lists the foods of one type. */
    @GET("/FoodApi/listFoodType")
    void listFoodType(Callback<RequestListResult<FoodType>> callback);

    /**
     * This overloads the GET listFoodType. Retrofit reads each method's own annotations, so the
     * two share a path but differ in verb, form and answer type.
     */
    @FormUrlEncoded
    @POST("/FoodApi/listFoodType")
    void listFoodType(@Field("page") int page, @Field("typeId") int typeId,
                      Callback<RequestListResult<Food>> callback);

    /**
     * searchFood sends page and keyword only, whereas searchStore also sends coordinates.
     */
    @FormUrlEncoded
    @POST("/FoodApi/searchFood")
    void searchFood(@Field("page") int page, @Field("keyword") String keyword,
                    Callback<RequestListResult<Food>> callback);

    // ---- group ("spell") orders ----

    @GET("/SpellApi/listSpellTime")
    void listSpellTime(Callback<RequestListResult<SpellTime>> callback);

    /**
     * Publishing answers with a SpellOrderShare rather than a SpellOrder, and sends the nickname,
     * spellTimeId and storeId along with the position.
     */
    @FormUrlEncoded
    @POST("/SpellApi/publishSpellOrder")
    void publishSpellOrder(@Field("lat") double lat, @Field("lng") double lng, @Field("nickname") String nickname,
                           @Field("spellTimeId") int spellTimeId, @Field("storeId") int storeId,
                           Callback<RequestResult<SpellOrderShare>> callback);

    /**
     * Nearby group orders are found by position and paged.
     */
    @FormUrlEncoded
    @POST("/SpellApi/listNearbySpellOrder")
    void listNearbySpellOrder(@Field("page") int page, @Field("lat") double lat, @Field("lng") double lng,
                              Callback<RequestListResult<SpellOrder>> callback);

    /**
     * orderType picks which of the user's group orders are listed.
     */
    @FormUrlEncoded
    @POST("/SpellApi/listUserSpellOrder")
    void listUserSpellOrder(@Field("page") int page, @Field("orderType") int orderType,
                            Callback<RequestListResult<SpellOrder>> callback);

    // ---- orders ----

    @FormUrlEncoded
    @POST("/OrderApi/listUserOrder")
    void listUserOrder(@Field("page") int page, @Field("orderType") int orderType,
                       Callback<RequestListResult<Order>> callback);

    /**
     * BaseRefundDetailActivity.loadOrder makes this call; the Order in data holds the refund,
     * store and runner that showRefund reads.
     */
    @FormUrlEncoded
    @POST("/OrderApi/orderDetail")
    void orderDetail(@Field("orderId") int orderId, Callback<RequestResult<Order>> callback);

    /**
     * type comes before page in the form, and the rows come back as Order objects.
     */
    @FormUrlEncoded
    @POST("/OrderApi/listRefund")
    void listRefund(@Field("type") int type, @Field("page") int page, Callback<RequestListResult<Order>> callback);

    /**
     * All four refund fields are strings, and any of them that is null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/OrderApi/refund")
    void refund(@Field("orderId") int orderId, @Field("reason") String reason, @Field("explanation") String explanation,
                @Field("account") String account, Callback<RequestResult<?>> callback);

    /**
     * Scores are floats sent as text, so 4.5f becomes score1=4.5.
     */
    @FormUrlEncoded
    @POST("/OrderApi/addComment")
    void addComment(@Field("orderId") int orderId, @Field("score1") float score1, @Field("score2") float score2,
                    @Field("score3") float score3, @Field("content") String content,
                    Callback<RequestResult<?>> callback);

    /**
     * storeIds travels as a single string field, so several ids must already be joined into it.
     */
    @FormUrlEncoded
    @POST("/AddressApi/getDefaultAddress")
    void getDefaultAddress(@Field("spellOrderId") int spellOrderId, @Field("storeIds") String storeIds,
                           Callback<RequestResult<Address>> callback);

    /**
     * payList is also one string field, and expressFee is sent as a String while addressId,
     * urgentMode and spellOrderId are ints.
     */
    @FormUrlEncoded
    @POST("/OrderApi/payOrder")
    void payOrder(@Field("payList") String payList, @Field("addressId") int addressId,
                  @Field("urgentMode") int urgentMode, @Field("spellOrderId") int spellOrderId,
                  @Field("payType") String payType, @Field("expressFee") String expressFee,
                  Callback<RequestResult<Pay>> callback);

    /**
     * Sends one payNumber and answers with WechatPay data.
     */
    @FormUrlEncoded
    @POST("/OrderApi/weChatOrder")
    void weChatOrder(@Field("payNumber") String payNumber, Callback<RequestResult<WechatPay>> callback);

    // ---- addresses and messages ----

    @FormUrlEncoded
    @POST("/AddressApi/userListRecord")
    void userListRecord(@Field("page") int page, Callback<RequestListResult<Address>> callback);

    /**
     * addAddress sends no id; updateAddress takes the same fields plus an id placed between poi
     * and lat.
     */
    @FormUrlEncoded
    @POST("/AddressApi/addAddress")
    void addAddress(@Field("username") String username, @Field("phone") String phone, @Field("detail") String detail,
                    @Field("poi") String poi, @Field("lat") double lat, @Field("lng") double lng,
                    Callback<RequestResult<Address>> callback);

    @FormUrlEncoded
    @POST("/AddressApi/updateAddress")
    void updateAddress(@Field("username") String username, @Field("phone") String phone, @Field("detail") String detail,
                       @Field("poi") String poi, @Field("id") String id, @Field("lat") double lat,
                       @Field("lng") double lng, Callback<RequestResult<Address>> callback);

    /**
     * Address ids are sent as String here, as in updateAddress and deleteAddress.
     */
    @FormUrlEncoded
    @POST("/AddressApi/setDefaultAddress")
    void setDefaultAddress(@Field("id") String id, Callback<RequestResult<?>> callback);

    @FormUrlEncoded
    @POST("/AddressApi/deleteAddress")
    void deleteAddress(@Field("id") String id, Callback<RequestResult<?>> callback);

    /**
     * Push messages are listed a page at a time.
     */
    @FormUrlEncoded
    @POST("/PushApi/userListPush")
    void userListPush(@Field("page") int page, Callback<RequestListResult<Push>> callback);

    // ---- VIP (VipActivity, through ApiClient.getApi) ----

    @FormUrlEncoded
    @POST("/VipApi/getVipList")
    void getVipList(@Field("page") int page, Callback<RequestListResult<Vip>> callback);

    /**
     * type is a String and vipId an int; the answer carries VipPay data.
     */
    @FormUrlEncoded
    @POST("/VipApi/buyVip")
    void buyVip(@Field("type") String type, @Field("vipId") int vipId, Callback<RequestResult<VipPay>> callback);

    /**
     * id is a boxed Long, so a null id leaves the field out of the form instead of failing on
     * unboxing.
     */
    @FormUrlEncoded
    @POST("/VipApi/vipWeChatOrder")
    void vipWeChatOrder(@Field("id") Long id, Callback<RequestResult<WechatPay>> callback);
}
