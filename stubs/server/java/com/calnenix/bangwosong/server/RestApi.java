/*
 * Replacement for the app's backend, which can't be had: the REST methods of
 * com.calnenix.bangwosong.api.RestService, each answer computed from the request and the state.
 * Paths are /<Module>Api/<method>; dispatch is by <method>. Envelope: {"code","message","data"},
 * lists add page/pageSize/totalCount/tip. code 1 = not logged in, 2 = message for the user.
 */
package com.calnenix.bangwosong.server;

import com.calnenix.bangwosong.server.ReplacementServer.Reply;
import com.calnenix.bangwosong.server.ReplacementServer.Request;
import com.calnenix.bangwosong.server.ServerState.Address;
import com.calnenix.bangwosong.server.ServerState.Comment;
import com.calnenix.bangwosong.server.ServerState.Food;
import com.calnenix.bangwosong.server.ServerState.Garnish;
import com.calnenix.bangwosong.server.ServerState.Order;
import com.calnenix.bangwosong.server.ServerState.OrderItem;
import com.calnenix.bangwosong.server.ServerState.Payment;
import com.calnenix.bangwosong.server.ServerState.Spell;
import com.calnenix.bangwosong.server.ServerState.Store;
import com.calnenix.bangwosong.server.ServerState.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RestApi {

    static final int PAGE_SIZE = 10;
    /** Same digest as the app's StringUtil.encode(phone): MD5 hex of phone + this key. */
    static final String SMS_SIGN_KEY = "bangwosong-sms";
    static final String WECHAT_APP_ID = "wxreplacement0001", WECHAT_PARTNER_ID = "1900000001",
            WECHAT_KEY = "replacement-wechat-key";
    private static final Pattern PATH = Pattern.compile("^/[A-Za-z]+Api/([A-Za-z]+)$");

    private final ServerState s;
    private final PrintStream out;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    RestApi(ServerState state, PrintStream out) {
        this.s = state;
        this.out = out;
    }

    Reply handle(Request r) {
        Matcher m = PATH.matcher(r.path);
        if (!m.matches()) {
            return null;
        }
        switch (m.group(1)) {
            case "userLogin": return userLogin(r);
            case "userRegisterSms": return sendCode(r, "register");
            case "userRegister": return userRegister(r);
            case "userResetPasswordSms": return sendCode(r, "reset");
            case "userResetPassword": return userResetPassword(r);
            case "userRefresh": return userRefresh(r);
            case "getImageConfig": return ok(s.catalogue.imageConfig, "");
            case "getUserHomeData": return getUserHomeData(r);
            case "getBookFoodType": return getBookFoodType();
            case "getTypeStoreList": return getTypeStoreList(r);
            case "listNearBy": return listNearBy(r);
            case "searchStore": return searchStore(r);
            case "storeDetail": return storeDetail(r);
            case "listComment": return listComment(r);
            case "listFood": return listFood(r);
            case "foodDetail": return foodDetail(r);
            case "addCollect": return collect(r, true);
            case "removeCollect": return collect(r, false);
            case "userListCollect": return userListCollect(r);
            case "getListByType": return getListByType(r);
            case "listFoodType": return r.params.containsKey("typeId") ? listFoodsOfType(r) : listFoodTypes();
            case "searchFood": return searchFood(r);
            case "listSpellTime": return listSpellTime();
            case "publishSpellOrder": return publishSpellOrder(r);
            case "listNearbySpellOrder": return listNearbySpellOrder(r);
            case "listUserSpellOrder": return listUserSpellOrder(r);
            case "listUserOrder": return listUserOrder(r);
            case "orderDetail": return orderDetail(r);
            case "listRefund": return listRefund(r);
            case "refund": return refund(r);
            case "addComment": return addComment(r);
            case "getDefaultAddress": return getDefaultAddress(r);
            case "payOrder": return payOrder(r);
            case "weChatOrder": return weChatOrder(r);
            case "userListRecord": return userListRecord(r);
            case "addAddress": return saveAddress(r, false);
            case "updateAddress": return saveAddress(r, true);
            case "setDefaultAddress": return setDefaultAddress(r);
            case "deleteAddress": return deleteAddress(r);
            case "userListPush": return userListPush(r);
            case "getVipList": return getVipList(r);
            case "buyVip": return buyVip(r);
            case "vipWeChatOrder": return vipWeChatOrder(r);
            default: return null;
        }
    }

    // ---- envelope ----

    private Reply envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return json(o);
    }

    private Reply json(JsonObject o) {
        return Reply.text(200, "application/json; charset=utf-8", gson.toJson(o));
    }

    private Reply ok(JsonElement data, String message) {
        return envelope(0, message, data);
    }

    private Reply fail(String message) {
        return envelope(2, message, null);
    }

    private Reply notLoggedIn() {
        return envelope(1, "请先登录", null);
    }

    /** One page (pageSize 10) of the items; page below 1 counts as 1. */
    private Reply page(List<JsonElement> items, int page, String tip) {
        int p = Math.max(1, page);
        JsonArray data = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(items.size(), p * PAGE_SIZE); i++) {
            data.add(items.get(i));
        }
        return list(data, p, PAGE_SIZE, items.size(), tip);
    }

    /** The whole list as one page. */
    private Reply all(List<JsonElement> items) {
        JsonArray data = new JsonArray();
        for (JsonElement e : items) {
            data.add(e);
        }
        return list(data, 1, Math.max(PAGE_SIZE, items.size()), items.size(), "");
    }

    private Reply list(JsonArray data, int page, int pageSize, int totalCount, String tip) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "");
        o.add("data", data);
        o.addProperty("page", page);
        o.addProperty("pageSize", pageSize);
        o.addProperty("totalCount", totalCount);
        o.addProperty("tip", tip);
        return json(o);
    }

    private User user(Request r) {
        Integer id = r.token == null ? null : s.tokens.get(r.token);
        return id == null ? null : s.users.get(id);
    }

    // ---- account ----

    static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(u.id));
        o.addProperty("phone", u.phone);
        o.addProperty("isFirstOrder", u.firstOrder ? 1 : 0);
        return o;
    }

    private Reply userLogin(Request r) {
        User u = s.usersByPhone.get(r.str("phone"));
        if (u == null || u.password == null) {
            return fail("该手机号未注册");
        }
        if (!u.password.equals(r.str("password"))) {
            return fail("密码错误");
        }
        String token = md5(u.phone + random.nextLong() + System.nanoTime());
        s.tokens.put(token, u.id);
        Reply reply = ok(userJson(u), "");
        reply.headers.put("Set-Cookie", "token=" + token + "; Path=/");
        return reply;
    }

    private Reply sendCode(Request r, String purpose) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式错误");
        }
        if (!md5(phone + SMS_SIGN_KEY).equals(r.str("signature"))) {
            return fail("请求签名错误");
        }
        User u = s.usersByPhone.get(phone);
        boolean registered = u != null && u.password != null;
        if (purpose.equals("register") && registered) {
            return fail("该手机号已注册");
        }
        if (purpose.equals("reset") && !registered) {
            return fail("该手机号未注册");
        }
        ServerState.SmsCode code = new ServerState.SmsCode();
        code.code = String.format("%06d", random.nextInt(1000000));
        code.expires = ServerState.now() + 600;
        s.smsCodes.put(purpose + ":" + phone, code);
        out.println("[sms] phone=" + phone + " code=" + code.code + " purpose=" + purpose);
        return ok(null, "验证码已发送");
    }

    /** Consumes a valid code; false when it is missing, wrong or expired. */
    private boolean takeCode(String purpose, String phone, String code) {
        ServerState.SmsCode sms = s.smsCodes.get(purpose + ":" + phone);
        if (sms == null || sms.expires < ServerState.now() || !sms.code.equals(code)) {
            return false;
        }
        s.smsCodes.remove(purpose + ":" + phone);
        return true;
    }

    private Reply userRegister(Request r) {
        String phone = r.str("phone");
        User u = s.usersByPhone.get(phone);
        if (u != null && u.password != null) {
            return fail("该手机号已注册");
        }
        if (r.str("password").isEmpty()) {
            return fail("密码不能为空");
        }
        if (!takeCode("register", phone, r.str("code"))) {
            return fail("验证码错误或已过期");
        }
        u = new User();
        u.id = s.nextUserId++;
        u.phone = phone;
        u.password = r.str("password");
        s.users.put(u.id, u);
        s.usersByPhone.put(phone, u);
        return ok(userJson(u), "注册成功");
    }

    private Reply userResetPassword(Request r) {
        String phone = r.str("phone");
        User u = s.usersByPhone.get(phone);
        if (u == null || u.password == null) {
            return fail("该手机号未注册");
        }
        if (r.str("password").isEmpty()) {
            return fail("密码不能为空");
        }
        if (!takeCode("reset", phone, r.str("code"))) {
            return fail("验证码错误或已过期");
        }
        u.password = r.str("password");
        return ok(null, "密码重置成功");
    }

    private Reply userRefresh(Request r) {
        User u = user(r);
        return u == null ? notLoggedIn() : ok(userJson(u), "");
    }

    // ---- catalogue JSON ----

    private JsonObject storeJson(Store st, double lat, double lng) {
        JsonObject o = new JsonObject();
        float[] rating = s.ratings(st);
        o.addProperty("id", String.valueOf(st.id));
        o.addProperty("name", st.name);
        o.addProperty("distance", ServerState.distance(lat, lng, st.lat, st.lng));
        o.addProperty("speed", rating[0]);
        o.addProperty("taste", rating[1]);
        o.addProperty("polite", rating[2]);
        o.addProperty("average", rating[3]);
        o.addProperty("storeTypeName", storeTypeName(st));
        o.addProperty("openStatus", st.open ? 1 : 0);
        o.addProperty("openTime", st.openTime);
        o.addProperty("phone", st.phone);
        o.addProperty("remark", st.remark);
        o.addProperty("address", st.address);
        o.addProperty("lng", st.lng);
        o.addProperty("lat", st.lat);
        o.addProperty("hasNewComment", 0);
        o.addProperty("image", st.image);
        o.addProperty("isSuperMarket", st.isSuperMarket);
        o.addProperty("monthSales", s.monthSales(st));
        JsonArray images = new JsonArray();
        for (int i = 0; i < st.images.size(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("id", String.valueOf(st.id * 100 + i + 1));
            image.addProperty("title", st.name);
            image.addProperty("image", st.images.get(i));
            images.add(image);
        }
        o.add("images", images);
        return o;
    }

    private String storeTypeName(Store st) {
        for (ServerState.StoreType t : s.catalogue.storeTypes) {
            if (t.id == st.storeTypeId) {
                return t.name;
            }
        }
        return "";
    }

    private String foodTypeName(int typeId) {
        for (ServerState.FoodType t : s.catalogue.foodTypes) {
            if (t.id == typeId) {
                return t.name;
            }
        }
        return "";
    }

    private JsonObject foodJson(Food f, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(f.id));
        o.addProperty("foodName", f.foodName);
        o.addProperty("unitPrice", f.unitPrice);
        o.addProperty("typeId", String.valueOf(f.typeId));
        o.addProperty("typeName", foodTypeName(f.typeId));
        o.addProperty("category", f.category);
        o.addProperty("des", f.des);
        o.addProperty("hasOptional", f.garnish.isEmpty() ? 0 : 1);
        o.addProperty("collectCount", f.collectCount);
        o.addProperty("sellCount", f.sellCount);
        o.addProperty("storeId", f.store.id);
        o.addProperty("storeName", f.store.name);
        o.addProperty("isSuperMarket", f.store.isSuperMarket);
        o.addProperty("isOffer", f.isOffer);
        o.addProperty("isCollected", viewer != null && s.collects.contains(viewer.id + ":" + f.id) ? 1 : 0);
        o.addProperty("image", f.image);
        JsonArray garnish = new JsonArray();
        for (int i = 0; i < f.garnish.size(); i++) {
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(f.id * 10 + i + 1));
            g.addProperty("garnishName", f.garnish.get(i).garnishName);
            g.addProperty("garnishPrice", f.garnish.get(i).garnishPrice);
            garnish.add(g);
        }
        o.add("garnish", garnish);
        return o;
    }

    private JsonObject advertJson(ServerState.Advert a) {
        JsonObject o = new JsonObject();
        Store st = s.stores.get(a.storeId);
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("title", a.title);
        o.addProperty("link", "/UserApi/showAdvertise?id=" + a.id);
        o.addProperty("position", a.position);
        o.addProperty("type", st == null ? 0 : 1);
        o.addProperty("storeId", st == null ? "" : String.valueOf(st.id));
        o.addProperty("storeName", st == null ? "" : st.name);
        o.addProperty("appImage", a.appImage);
        o.addProperty("webImage", a.appImage);
        return o;
    }

    private List<Store> nearby(double lat, double lng) {
        List<Store> list = new ArrayList<>();
        for (Store st : s.stores.values()) {
            if (ServerState.distance(lat, lng, st.lat, st.lng) <= s.catalogue.delivery.nearbyRadius) {
                list.add(st);
            }
        }
        list.sort(Comparator.comparingDouble(st -> ServerState.distance(lat, lng, st.lat, st.lng)));
        return list;
    }

    private List<JsonElement> storesJson(List<Store> stores, double lat, double lng) {
        List<JsonElement> list = new ArrayList<>();
        for (Store st : stores) {
            list.add(storeJson(st, lat, lng));
        }
        return list;
    }

    private List<JsonElement> foodsJson(List<Food> foods, User viewer) {
        List<JsonElement> list = new ArrayList<>();
        for (Food f : foods) {
            list.add(foodJson(f, viewer));
        }
        return list;
    }

    // ---- home and stores ----

    private Reply getUserHomeData(Request r) {
        double lat = r.dbl("lat", 0), lng = r.dbl("lng", 0);
        JsonObject o = new JsonObject();
        JsonArray stores = new JsonArray();
        for (JsonElement e : storesJson(nearby(lat, lng), lat, lng)) {
            if (stores.size() < PAGE_SIZE) {
                stores.add(e);
            }
        }
        o.add("storeList", stores);
        o.addProperty("storeCount", s.stores.size());
        JsonArray top = new JsonArray(), center = new JsonArray();
        for (ServerState.Advert a : s.catalogue.adverts) {
            if (a.position.equals("top")) {
                top.add(advertJson(a));
            } else if (center.size() < 4) {
                center.add(advertJson(a));
            }
        }
        o.add("advertiseTop", top);
        o.add("advertiseCenter", center);
        JsonArray types = new JsonArray();
        for (ServerState.StoreType t : s.catalogue.storeTypes) {
            JsonObject type = new JsonObject();
            type.addProperty("id", String.valueOf(t.id));
            type.addProperty("name", t.name);
            types.add(type);
        }
        o.add("storeTypeList", types);
        return ok(o, "");
    }

    private Reply getBookFoodType() {
        List<JsonElement> list = new ArrayList<>();
        for (ServerState.Category c : s.catalogue.categories) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(c.id));
            o.addProperty("name", c.name);
            o.addProperty("icon", c.icon);
            o.addProperty("type", c.type);
            list.add(o);
        }
        return all(list);
    }

    private Reply getTypeStoreList(Request r) {
        int categoryId = r.integer("categoryId", -1);
        double lat = r.dbl("lat", 0), lng = r.dbl("lng", 0);
        List<Store> list = new ArrayList<>();
        for (Store st : s.stores.values()) {
            if (st.categoryIds.contains(categoryId)) {
                list.add(st);
            }
        }
        list.sort(Comparator.comparingDouble(st -> ServerState.distance(lat, lng, st.lat, st.lng)));
        return page(storesJson(list, lat, lng), r.integer("page", 1), "");
    }

    /**
     * typeId is the position in the home storeTypeList plus one (0 = all); sortId 0 overall (open
     * first, then rating, then distance), 1 month sales, 2 rating, 3 distance.
     */
    private Reply listNearBy(Request r) {
        double lat = r.dbl("lat", 0), lng = r.dbl("lng", 0);
        int typeId = r.integer("typeId", 0), sortId = r.integer("sortId", 0);
        List<Store> list = nearby(lat, lng);
        if (typeId > 0) {
            int type = typeId <= s.catalogue.storeTypes.size() ? s.catalogue.storeTypes.get(typeId - 1).id : -1;
            list.removeIf(st -> st.storeTypeId != type);
        }
        Comparator<Store> byDistance = Comparator.comparingDouble(st -> ServerState.distance(lat, lng, st.lat, st.lng));
        Comparator<Store> byRating = Comparator.comparingDouble(st -> -s.ratings(st)[3]);
        if (sortId == 1) {
            list.sort(Comparator.comparingInt((Store st) -> -s.monthSales(st)).thenComparing(byDistance));
        } else if (sortId == 2) {
            list.sort(byRating.thenComparing(byDistance));
        } else if (sortId == 0) {
            list.sort(Comparator.comparingInt((Store st) -> st.open ? 0 : 1).thenComparing(byRating).thenComparing(byDistance));
        }
        return page(storesJson(list, lat, lng), r.integer("page", 1), "");
    }

    private Reply searchStore(Request r) {
        String keyword = r.str("keyword");
        if (keyword.isEmpty()) {
            return fail("请输入搜索内容");
        }
        double lat = r.dbl("lat", 0), lng = r.dbl("lng", 0);
        List<Store> list = new ArrayList<>();
        for (Store st : s.stores.values()) {
            if (st.name.contains(keyword) || storeTypeName(st).contains(keyword)) {
                list.add(st);
            }
        }
        list.sort(Comparator.comparingDouble(st -> ServerState.distance(lat, lng, st.lat, st.lng)));
        return page(storesJson(list, lat, lng), r.integer("page", 1), "");
    }

    private Reply storeDetail(Request r) {
        Store st = s.stores.get(r.integer("storeId", -1));
        if (st == null) {
            return fail("店铺不存在");
        }
        return ok(storeJson(st, r.dbl("lat", 0), r.dbl("lng", 0)), "");
    }

    private Reply listComment(Request r) {
        Store st = s.stores.get(r.integer("storeId", -1));
        if (st == null) {
            return fail("店铺不存在");
        }
        List<Comment> comments = new ArrayList<>(st.comments);
        comments.sort(Comparator.comparingLong((Comment c) -> -c.createTime));
        List<JsonElement> list = new ArrayList<>();
        for (int i = 0; i < comments.size(); i++) {
            Comment c = comments.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(st.id * 1000 + st.comments.indexOf(c) + 1));
            o.addProperty("content", c.content);
            o.addProperty("storeFeedback", c.storeFeedback == null ? "" : c.storeFeedback);
            JsonObject u = new JsonObject();
            User known = s.usersByPhone.get(c.phone);
            u.addProperty("id", known == null ? "" : String.valueOf(known.id));
            u.addProperty("phone", c.phone);
            o.add("user", u);
            o.addProperty("average", Math.round((c.speed + c.taste + c.polite) / 3f * 10f) / 10f);
            o.addProperty("createTime", c.createTime);
            list.add(o);
        }
        return page(list, r.integer("page", 1), "");
    }

    /** The store's menu: one FoodType per food type the store has, in catalogue order. */
    private Reply listFood(Request r) {
        Store st = s.stores.get(r.integer("storeId", -1));
        if (st == null) {
            return fail("店铺不存在");
        }
        List<JsonElement> list = new ArrayList<>();
        for (ServerState.FoodType t : s.catalogue.foodTypes) {
            JsonArray foods = new JsonArray();
            for (Food f : st.foods) {
                if (f.typeId == t.id) {
                    foods.add(foodJson(f, null));
                }
            }
            if (foods.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(t.id));
                o.addProperty("name", t.name);
                o.add("foods", foods);
                list.add(o);
            }
        }
        return all(list);
    }

    private Reply foodDetail(Request r) {
        Food f = s.foods.get(r.integer("foodId", -1));
        return f == null ? fail("菜品不存在") : ok(foodJson(f, user(r)), "");
    }

    private Reply collect(Request r, boolean add) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Food f = s.foods.get(r.integer("foodId", -1));
        if (f == null) {
            return fail("菜品不存在");
        }
        String key = u.id + ":" + f.id;
        if (add == s.collects.contains(key)) {
            return fail(add ? "已经收藏过了" : "尚未收藏");
        }
        if (add) {
            s.collects.add(key);
            f.collectCount++;
        } else {
            s.collects.remove(key);
            f.collectCount--;
        }
        return ok(null, "");
    }

    private Reply userListCollect(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        List<Food> list = new ArrayList<>();
        for (Food f : s.foods.values()) {
            if (s.collects.contains(u.id + ":" + f.id)) {
                list.add(f);
            }
        }
        return page(foodsJson(list, u), r.integer("page", 1), "");
    }

    /** foodType 0..6 = Food.category, 7 by sellCount, 8 by collectCount. */
    private Reply getListByType(Request r) {
        int type = r.integer("foodType", -1);
        List<Food> list = new ArrayList<>();
        for (Food f : s.foods.values()) {
            if (type == 7 || type == 8 || f.category == type) {
                list.add(f);
            }
        }
        if (type == 7) {
            list.sort(Comparator.comparingInt((Food f) -> -f.sellCount));
        } else if (type == 8) {
            list.sort(Comparator.comparingInt((Food f) -> -f.collectCount));
        }
        return page(foodsJson(list, user(r)), r.integer("page", 1), "");
    }

    private Reply listFoodTypes() {
        List<JsonElement> list = new ArrayList<>();
        for (ServerState.FoodType t : s.catalogue.foodTypes) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(t.id));
            o.addProperty("name", t.name);
            list.add(o);
        }
        return all(list);
    }

    private Reply listFoodsOfType(Request r) {
        int typeId = r.integer("typeId", -1);
        List<Food> list = new ArrayList<>();
        for (Food f : s.foods.values()) {
            if (f.typeId == typeId) {
                list.add(f);
            }
        }
        return page(foodsJson(list, user(r)), r.integer("page", 1), "");
    }

    private Reply searchFood(Request r) {
        String keyword = r.str("keyword");
        if (keyword.isEmpty()) {
            return fail("请输入搜索内容");
        }
        List<Food> list = new ArrayList<>();
        for (Food f : s.foods.values()) {
            if (f.foodName.contains(keyword) || f.des.contains(keyword)) {
                list.add(f);
            }
        }
        return page(foodsJson(list, user(r)), r.integer("page", 1), "");
    }

    // ---- group orders ----

    private Reply listSpellTime() {
        List<JsonElement> list = new ArrayList<>();
        for (ServerState.SpellTime t : s.catalogue.spellTimes) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(t.id));
            o.addProperty("time", t.time);
            list.add(o);
        }
        return all(list);
    }

    private Reply publishSpellOrder(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Store st = s.stores.get(r.integer("storeId", -1));
        if (st == null) {
            return fail("店铺不存在");
        }
        if (!st.open) {
            return fail(st.name + "已打烊，暂不能拼单");
        }
        ServerState.SpellTime time = null;
        for (ServerState.SpellTime t : s.catalogue.spellTimes) {
            if (t.id == r.integer("spellTimeId", -1)) {
                time = t;
            }
        }
        if (time == null) {
            return fail("请选择拼单时间");
        }
        if (r.str("nickname").isEmpty()) {
            return fail("请输入昵称");
        }
        Spell spell = new Spell();
        spell.id = s.nextSpellId++;
        spell.creatorId = u.id;
        spell.store = st;
        spell.nickname = r.str("nickname");
        spell.lat = r.dbl("lat", st.lat);
        spell.lng = r.dbl("lng", st.lng);
        spell.beginTime = ServerState.now();
        spell.endTime = spell.beginTime + time.minutes * 60L;
        s.spells.put(spell.id, spell);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(spell.id));
        return ok(o, "拼单发布成功");
    }

    private JsonObject spellJson(Spell spell, User viewer) {
        JsonObject o = new JsonObject();
        Order own = s.orderIn(spell, viewer);
        o.addProperty("id", String.valueOf(spell.id));
        o.addProperty("storeId", String.valueOf(spell.store.id));
        o.addProperty("name", spell.store.name);
        o.addProperty("image", spell.store.image);
        o.addProperty("userCount", s.members(spell).size());
        o.addProperty("nickname", spell.nickname);
        o.addProperty("monthSales", s.monthSales(spell.store));
        o.addProperty("average", s.ratings(spell.store)[3]);
        o.addProperty("endTime", spell.endTime);
        o.addProperty("userId", spell.creatorId);
        o.addProperty("orderId", own == null ? "" : String.valueOf(own.id));
        return o;
    }

    /** Ongoing groups whose store is near the point, ending soonest first; tip names the user's own. */
    private Reply listNearbySpellOrder(Request r) {
        double lat = r.dbl("lat", 0), lng = r.dbl("lng", 0);
        User u = user(r);
        long now = ServerState.now();
        List<Spell> spells = new ArrayList<>();
        int mine = 0;
        for (Spell spell : s.spells.values()) {
            if (spell.endTime > now && ServerState.distance(lat, lng, spell.store.lat, spell.store.lng)
                    <= s.catalogue.delivery.nearbyRadius) {
                spells.add(spell);
                if (u != null && s.members(spell).contains(u.id)) {
                    mine++;
                }
            }
        }
        spells.sort(Comparator.comparingLong(spell -> spell.endTime));
        List<JsonElement> list = new ArrayList<>();
        for (Spell spell : spells) {
            list.add(spellJson(spell, u));
        }
        String tip = mine > 0 ? "您有" + mine + "个拼单正在进行中" : "";
        return page(list, r.integer("page", 1), tip);
    }

    /** orderType 0: the user's groups still open; 1: ended. */
    private Reply listUserSpellOrder(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        boolean ended = r.integer("orderType", 0) == 1;
        long now = ServerState.now();
        List<Spell> spells = new ArrayList<>();
        for (Spell spell : s.spells.values()) {
            if (s.members(spell).contains(u.id) && (spell.endTime <= now) == ended) {
                spells.add(spell);
            }
        }
        spells.sort(Comparator.comparingLong(spell -> -spell.endTime));
        List<JsonElement> list = new ArrayList<>();
        for (Spell spell : spells) {
            list.add(spellJson(spell, u));
        }
        return page(list, r.integer("page", 1), "");
    }

    // ---- orders ----

    private JsonObject addressJson(Address a, boolean isDefault) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("username", a.username);
        o.addProperty("phone", a.phone);
        o.addProperty("detail", a.detail);
        o.addProperty("poi", a.poi);
        o.addProperty("lat", a.lat);
        o.addProperty("lng", a.lng);
        o.addProperty("isDefault", isDefault ? 1 : 0);
        o.addProperty("discount", 0.0);
        o.addProperty("spellCount", 0);
        return o;
    }

    private JsonObject orderJson(Order order) {
        JsonObject o = new JsonObject();
        int count = 0;
        JsonArray items = new JsonArray();
        for (int i = 0; i < order.items.size(); i++) {
            OrderItem item = order.items.get(i);
            JsonObject io = new JsonObject();
            io.addProperty("id", String.valueOf(order.id * 100 + i + 1));
            io.addProperty("chargeGarnish", item.chargeGarnish);
            io.addProperty("freeGarnish", item.freeGarnish);
            io.addProperty("quantity", item.quantity);
            io.addProperty("totalPrice", item.totalPrice);
            io.add("food", foodJson(item.food, null));
            items.add(io);
            count += item.quantity;
        }
        o.addProperty("id", String.valueOf(order.id));
        o.addProperty("createTime", order.createTime);
        o.addProperty("orderNumber", order.orderNumber);
        o.addProperty("totalPrice", ServerState.round2(order.goods - order.discount));
        o.addProperty("orderStatus", order.status);
        o.addProperty("remark", order.remark);
        o.addProperty("isApplyRefund", order.refund == null ? 0 : 1);
        o.addProperty("getFoodCode", order.getFoodCode);
        o.addProperty("isSupermarket", order.store.isSuperMarket);
        o.addProperty("isUrgent", order.urgent);
        o.addProperty("express", order.express);
        o.addProperty("distanceStore", order.distanceStore);
        o.addProperty("distanceTotal", order.distanceTotal);
        o.addProperty("distanceUser", order.distanceUser);
        o.addProperty("foodCount", count);
        o.addProperty("isRunnerRefuse", 0);
        o.addProperty("isStoreRefuse", 0);
        o.addProperty("isComment", order.commented ? 1 : 0);
        o.addProperty("isMultiple", order.spell == null ? 0 : 1);
        o.addProperty("isFirstOrder", order.firstOrder ? 1 : 0);
        o.addProperty("refundStatus", order.refund == null ? 0 : order.refund.status);
        if (order.refund != null) {
            JsonObject refund = new JsonObject();
            refund.addProperty("id", String.valueOf(order.refund.id));
            refund.addProperty("refundStatus", order.refund.status);
            refund.addProperty("createTime", order.refund.createTime);
            refund.addProperty("updateTime", order.refund.updateTime);
            refund.addProperty("remark", order.refund.remark);
            refund.addProperty("advice", order.refund.advice);
            refund.addProperty("type", order.refund.type);
            o.add("refund", refund);
        }
        o.add("orderItems", items);
        o.add("store", storeJson(order.store, order.address.lat, order.address.lng));
        o.add("address", addressJson(order.address, false));
        if (order.runner != null) {
            JsonObject runner = new JsonObject();
            runner.addProperty("id", String.valueOf(order.runner.id));
            runner.addProperty("nickname", order.runner.nickname);
            runner.addProperty("phone", order.runner.phone);
            o.add("runner", runner);
        }
        o.addProperty("payNumber", order.payment.payNumber);
        o.addProperty("refundId", order.refund == null ? "" : String.valueOf(order.refund.id));
        Spell spell = order.spell;
        o.addProperty("spellOrderId", spell == null ? 0 : spell.id);
        o.addProperty("spellOrderBeginTime", spell == null ? 0 : spell.beginTime);
        o.addProperty("spellOrderEndTime", spell == null ? 0 : spell.endTime);
        o.addProperty("spellOrderPeopleCount", spell == null ? 0 : s.members(spell).size());
        o.addProperty("spellOrderCreator", spell == null ? 0 : spell.creatorId);
        return o;
    }

    /** The user's paid orders, newest first, matching the filter. */
    private List<JsonElement> ordersOf(User u, java.util.function.Predicate<Order> filter) {
        List<Order> orders = new ArrayList<>();
        for (Order order : s.orders.values()) {
            if (order.userId == u.id && order.payment.paid && filter.test(order)) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparingInt((Order o) -> -o.id));
        List<JsonElement> list = new ArrayList<>();
        for (Order order : orders) {
            list.add(orderJson(order));
        }
        return list;
    }

    /** orderType 1 all, 2 ongoing (status 0-2), 3 finished (3). */
    private Reply listUserOrder(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        int type = r.integer("orderType", 1);
        return page(ordersOf(u, o -> type == 2 ? o.status < 3 : type != 3 || o.status == 3), r.integer("page", 1), "");
    }

    private Order ownOrder(User u, Request r) {
        Order order = s.orders.get(r.integer("orderId", -1));
        return order == null || order.userId != u.id ? null : order;
    }

    private Reply orderDetail(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Order order = ownOrder(u, r);
        return order == null ? fail("订单不存在") : ok(orderJson(order), "");
    }

    /** The user's orders with a refund, newest refund first (type is the app's list kind). */
    private Reply listRefund(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        List<Order> orders = new ArrayList<>();
        for (Order order : s.orders.values()) {
            if (order.userId == u.id && order.refund != null) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparingInt((Order o) -> -o.refund.id));
        List<JsonElement> list = new ArrayList<>();
        for (Order order : orders) {
            list.add(orderJson(order));
        }
        return page(list, r.integer("page", 1), "");
    }

    private Reply refund(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Order order = ownOrder(u, r);
        if (order == null || !order.payment.paid) {
            return fail("订单不存在");
        }
        if (order.refund != null) {
            return fail("该订单已申请过退款");
        }
        if (order.status == ReplacementServer.STATUS_DONE) {
            return fail("订单已完成，不能退款");
        }
        long now = ServerState.now();
        if (order.spell != null && order.spell.beginTime < now && order.spell.endTime > now) {
            return fail("拼单进行中，不能退款");
        }
        if (r.str("account").isEmpty()) {
            return fail("请填写退款账号");
        }
        ServerState.Refund refund = new ServerState.Refund();
        refund.id = s.nextRefundId++;
        refund.remark = r.str("reason") + (r.str("explanation").isEmpty() ? "" : "：" + r.str("explanation"));
        refund.advice = "";
        refund.type = order.status < ReplacementServer.STATUS_DELIVERING ? 1 : 0;
        refund.createTime = now;
        refund.updateTime = now;
        order.refund = refund;
        return ok(null, "退款申请已提交");
    }

    private Reply addComment(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Order order = ownOrder(u, r);
        if (order == null || !order.payment.paid) {
            return fail("订单不存在");
        }
        if (order.status != ReplacementServer.STATUS_DONE) {
            return fail("订单完成后才能评价");
        }
        if (order.commented) {
            return fail("该订单已评价");
        }
        Comment c = new Comment();
        c.phone = u.phone;
        c.speed = clampScore(r.dbl("score1", 0));
        c.taste = clampScore(r.dbl("score2", 0));
        c.polite = clampScore(r.dbl("score3", 0));
        c.content = r.str("content");
        c.storeFeedback = "";
        c.createTime = ServerState.now();
        order.store.comments.add(c);
        order.commented = true;
        return ok(null, "评价成功");
    }

    private static float clampScore(double v) {
        return (float) Math.max(0, Math.min(5, v));
    }

    /** Group reductions apply to an open group; null when the id is 0, missing or over. */
    private Spell openSpell(int id) {
        Spell spell = s.spells.get(id);
        return spell == null || spell.endTime <= ServerState.now() ? null : spell;
    }

    private List<Store> parseStoreIds(String csv) {
        List<Store> list = new ArrayList<>();
        for (String part : csv.split(",")) {
            try {
                Store st = s.stores.get(Integer.parseInt(part.trim()));
                if (st != null && !list.contains(st)) {
                    list.add(st);
                }
            } catch (NumberFormatException ignored) {
                // not a store id
            }
        }
        return list;
    }

    /** The default address; message = the delivery fee for the given stores, data.discount what groups/VIP save. */
    private Reply getDefaultAddress(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        int spellId = r.integer("spellOrderId", 0);
        Spell spell = openSpell(spellId);
        if (spellId != 0 && spell == null) {
            return fail("拼单已结束");
        }
        Address address = s.defaultAddressOf(u);
        if (address == null) {
            return ok(null, "");
        }
        double fee = 0, base = 0;
        for (Store st : parseStoreIds(r.str("storeIds"))) {
            base += s.baseDeliveryFee(st, address);
            fee += s.deliveryFee(st, address, spell, u);
        }
        JsonObject o = addressJson(address, true);
        o.addProperty("discount", ServerState.round1(base - fee));
        int members = 0;
        if (spell != null) {
            java.util.Set<Integer> ids = s.members(spell);
            ids.add(u.id);
            members = ids.size();
        }
        o.addProperty("spellCount", members);
        return ok(o, String.valueOf(ServerState.round1(fee)));
    }

    /** Price of one unit: the catalogue price plus the priced garnishes named in the charge text. */
    private static double unitPrice(Food f, String chargeGarnish) {
        double price = f.unitPrice;
        for (Garnish g : f.garnish) {
            if (g.garnishPrice > 0 && chargeGarnish != null && chargeGarnish.contains(g.garnishName)) {
                price += g.garnishPrice;
            }
        }
        return price;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /**
     * One order per store of the PayList JSON ({stores:[{id, remark, total_price, foods:[{id,
     * quantity, unit_price, charge_garnish, free_garnish}]}]}), prices from the catalogue. Total =
     * goods + delivery fees + urgent fee - first-order discount (not below 0). A total of 0 is paid
     * at once; otherwise /Alipay/notify (or a WeChat result) pays it.
     */
    private Reply payOrder(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Address address = s.addresses.get(r.integer("addressId", -1));
        if (address == null || address.deleted || address.userId != u.id) {
            return fail("请选择收货地址");
        }
        int spellId = r.integer("spellOrderId", 0);
        Spell spell = openSpell(spellId);
        if (spellId != 0 && spell == null) {
            return fail("拼单已结束");
        }
        JsonArray stores;
        try {
            JsonElement payList = new JsonParser().parse(r.str("payList"));
            stores = payList.getAsJsonObject().getAsJsonArray("stores");
        } catch (RuntimeException e) {
            stores = null;
        }
        if (stores == null || stores.size() == 0) {
            return fail("购物车为空，请重新选择菜品");
        }
        ServerState.Delivery d = s.catalogue.delivery;
        long now = ServerState.now();
        Payment payment = new Payment();
        payment.userId = u.id;
        payment.payType = r.str("payType");
        for (JsonElement e : stores) {
            JsonObject ps = e.getAsJsonObject();
            Store st = s.stores.get((int) number(ps, "id"));
            if (st == null) {
                return fail("店铺不存在");
            }
            if (!st.open) {
                return fail(st.name + "已打烊，暂不接单");
            }
            if (spell != null && spell.store != st) {
                return fail("拼单只能购买" + spell.store.name + "的菜品");
            }
            Order order = new Order();
            order.userId = u.id;
            order.store = st;
            order.remark = text(ps, "remark");
            JsonArray foods = ps.getAsJsonArray("foods");
            for (int i = 0; foods != null && i < foods.size(); i++) {
                JsonObject pf = foods.get(i).getAsJsonObject();
                Food f = s.foods.get((int) number(pf, "id"));
                int quantity = (int) number(pf, "quantity");
                if (f == null || f.store != st) {
                    return fail("菜品不存在，请重新选择");
                }
                if (f.isOffer == 0) {
                    return fail("抱歉，" + f.foodName + "暂时缺货");
                }
                if (quantity <= 0) {
                    return fail("菜品数量错误");
                }
                OrderItem item = new OrderItem();
                item.food = f;
                item.quantity = quantity;
                item.chargeGarnish = text(pf, "charge_garnish");
                item.freeGarnish = text(pf, "free_garnish");
                item.unitPrice = unitPrice(f, item.chargeGarnish);
                if (pf.has("unit_price") && Math.abs(number(pf, "unit_price") - item.unitPrice) > 0.01) {
                    return fail(f.foodName + "价格已变化，请重新加入购物车");
                }
                item.totalPrice = ServerState.round2(item.unitPrice * quantity);
                order.items.add(item);
                order.goods += item.totalPrice;
            }
            if (order.items.isEmpty()) {
                return fail("购物车为空，请重新选择菜品");
            }
            order.goods = ServerState.round2(order.goods);
            order.address = copy(address);
            order.spell = spell;
            order.deliveryFee = s.deliveryFee(st, address, spell, u);
            order.express = order.deliveryFee;
            order.distanceUser = ServerState.distance(st.lat, st.lng, address.lat, address.lng);
            double fromLat = spell == null ? address.lat : spell.lat, fromLng = spell == null ? address.lng : spell.lng;
            order.distanceStore = ServerState.distance(st.lat, st.lng, fromLat, fromLng);
            order.distanceTotal = ServerState.distance(address.lat, address.lng, fromLat, fromLng);
            order.payment = payment;
            order.createTime = now;
            payment.orders.add(order);
        }
        Order first = payment.orders.get(0);
        if (r.integer("urgentMode", 0) == 1) {
            first.urgent = 1;
            first.express = ServerState.round1(first.express + d.urgentFee);
        }
        double discount = u.firstOrder ? d.firstOrderDiscount : 0;
        for (Order order : payment.orders) {
            double take = Math.min(discount, order.goods);
            order.discount = take;
            order.firstOrder = take > 0;
            discount -= take;
            double fromExpress = Math.min(discount, order.express);
            order.express = ServerState.round2(order.express - fromExpress);
            discount -= fromExpress;
            payment.total += order.goods - order.discount + order.express;
        }
        payment.total = ServerState.round1(payment.total);
        payment.payNumber = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", s.nextPaySeq++);
        for (Order order : payment.orders) {
            order.id = s.nextOrderId++;
            order.orderNumber = payment.payNumber + order.id;
            order.getFoodCode = String.format("%04d", random.nextInt(10000));
            s.orders.put(order.id, order);
        }
        s.payments.put(payment.payNumber, payment);
        if (payment.total == 0) {
            s.markPaid(payment);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(first.id));
        o.addProperty("payNumber", payment.payNumber);
        o.addProperty("totalPrice", payment.total);
        return ok(o, "");
    }

    private static Address copy(Address a) {
        Address c = new Address();
        c.id = a.id;
        c.userId = a.userId;
        c.username = a.username;
        c.phone = a.phone;
        c.detail = a.detail;
        c.poi = a.poi;
        c.lat = a.lat;
        c.lng = a.lng;
        return c;
    }

    /** WeChat prepay parameters for an unpaid payment, signed like the WeChat SDK expects (MD5, upper case). */
    private Reply wechatPay(Payment payment) {
        String nonce = md5(payment.payNumber + random.nextLong()).substring(0, 32);
        long timestamp = ServerState.now();
        String prepayId = "wx" + md5(payment.payNumber + WECHAT_KEY).substring(0, 28);
        s.prepayIds.put(prepayId, payment);
        String sign = md5("appid=" + WECHAT_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + WECHAT_PARTNER_ID + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + WECHAT_KEY)
                .toUpperCase();
        JsonObject o = new JsonObject();
        o.addProperty("id", payment.payNumber);
        o.addProperty("appid", WECHAT_APP_ID);
        o.addProperty("partnerid", WECHAT_PARTNER_ID);
        o.addProperty("prepayid", prepayId);
        o.addProperty("noncestr", nonce);
        o.addProperty("timestamp", timestamp);
        o.addProperty("sign", sign);
        return ok(o, "");
    }

    private Reply weChatOrder(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Payment payment = s.payments.get(r.str("payNumber"));
        if (payment == null || payment.userId != u.id) {
            return fail("支付单不存在");
        }
        return payment.paid ? fail("订单已支付") : wechatPay(payment);
    }

    // ---- addresses and messages ----

    private Reply userListRecord(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Address def = s.defaultAddressOf(u);
        List<JsonElement> list = new ArrayList<>();
        for (Address a : s.addressesOf(u)) {
            if (a == def) {
                list.add(0, addressJson(a, true));
            } else {
                list.add(addressJson(a, false));
            }
        }
        return all(list);
    }

    private Reply saveAddress(Request r, boolean update) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Address a;
        if (update) {
            a = s.addresses.get(r.integer("id", -1));
            if (a == null || a.deleted || a.userId != u.id) {
                return fail("地址不存在");
            }
        } else {
            a = new Address();
        }
        if (r.str("username").isEmpty()) {
            return fail("请填写收货人");
        }
        if (r.str("phone").isEmpty()) {
            return fail("请填写联系电话");
        }
        if (r.str("detail").isEmpty() && r.str("poi").isEmpty()) {
            return fail("请填写收货地址");
        }
        a.username = r.str("username");
        a.phone = r.str("phone");
        a.detail = r.str("detail");
        a.poi = r.str("poi");
        a.lat = r.dbl("lat", 0);
        a.lng = r.dbl("lng", 0);
        if (!update) {
            a.id = s.nextAddressId++;
            a.userId = u.id;
            s.addresses.put(a.id, a);
            if (s.defaultAddressOf(u) == null) {
                s.defaultAddress.put(u.id, a.id);
            }
        }
        return ok(addressJson(a, s.defaultAddressOf(u) == a), update ? "地址已修改" : "地址已添加");
    }

    private Address ownAddress(User u, Request r) {
        Address a = s.addresses.get(r.integer("id", -1));
        return a == null || a.deleted || a.userId != u.id ? null : a;
    }

    private Reply setDefaultAddress(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Address a = ownAddress(u, r);
        if (a == null) {
            return fail("地址不存在");
        }
        s.defaultAddress.put(u.id, a.id);
        return ok(addressJson(a, true), "");
    }

    private Reply deleteAddress(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Address a = ownAddress(u, r);
        if (a == null) {
            return fail("地址不存在");
        }
        a.deleted = true;
        if (s.defaultAddress.getOrDefault(u.id, -1) == a.id) {
            s.defaultAddress.remove(u.id);
            List<Address> rest = s.addressesOf(u);
            if (!rest.isEmpty()) {
                s.defaultAddress.put(u.id, rest.get(0).id);
            }
        }
        return ok(null, "地址已删除");
    }

    private Reply userListPush(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        List<ServerState.Push> pushes = new ArrayList<>();
        for (ServerState.Push p : s.pushes) {
            if (p.userId == 0 || p.userId == u.id) {
                pushes.add(p);
            }
        }
        pushes.sort(Comparator.comparingLong((ServerState.Push p) -> -p.createTime).thenComparingInt(p -> -p.id));
        List<JsonElement> list = new ArrayList<>();
        for (ServerState.Push p : pushes) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(p.id));
            o.addProperty("title", p.title);
            o.addProperty("summary", p.summary);
            o.addProperty("createTime", p.createTime);
            list.add(o);
        }
        return page(list, r.integer("page", 1), "");
    }

    // ---- VIP ----

    private Reply getVipList(Request r) {
        List<JsonElement> list = new ArrayList<>();
        for (ServerState.Vip v : s.catalogue.vips) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(v.id));
            o.addProperty("name", v.name);
            o.addProperty("price", v.price);
            o.addProperty("days", v.days);
            o.addProperty("des", v.des);
            list.add(o);
        }
        return page(list, r.integer("page", 1), "");
    }

    private Reply buyVip(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        ServerState.Vip vip = null;
        for (ServerState.Vip v : s.catalogue.vips) {
            if (v.id == r.integer("vipId", -1)) {
                vip = v;
            }
        }
        if (vip == null) {
            return fail("会员套餐不存在");
        }
        ServerState.VipPurchase purchase = new ServerState.VipPurchase();
        purchase.id = s.nextVipPurchaseId++;
        purchase.userId = u.id;
        purchase.vip = vip;
        Payment payment = new Payment();
        payment.userId = u.id;
        payment.payType = r.str("type");
        payment.total = vip.price;
        payment.vip = purchase;
        payment.payNumber = "V" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", s.nextPaySeq++);
        purchase.payment = payment;
        s.payments.put(payment.payNumber, payment);
        s.vipPurchases.put(purchase.id, purchase);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(purchase.id));
        o.addProperty("payNumber", payment.payNumber);
        o.addProperty("totalPrice", payment.total);
        o.addProperty("type", payment.payType);
        return ok(o, "");
    }

    private Reply vipWeChatOrder(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        ServerState.VipPurchase purchase = s.vipPurchases.get(r.integer("id", -1));
        if (purchase == null || purchase.userId != u.id) {
            return fail("会员订单不存在");
        }
        return purchase.payment.paid ? fail("订单已支付") : wechatPay(purchase.payment);
    }
}
