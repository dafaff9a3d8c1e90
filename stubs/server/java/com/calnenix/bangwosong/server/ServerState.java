/*
 * Replacement for the app's backend, which can't be had: the in-memory state of the replacement
 * server. The catalogue comes from /replacement-server/catalogue.json; accounts, addresses,
 * orders, payments, refunds, comments, group orders and collects live in plain maps.
 */
package com.calnenix.bangwosong.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ServerState {

    // ---- catalogue (loaded from the data file) ----
    static final class Catalogue {
        com.google.gson.JsonObject imageConfig;
        Delivery delivery;
        List<StoreType> storeTypes;
        List<Category> categories;
        List<FoodType> foodTypes;
        List<Store> stores;
        List<Advert> adverts;
        List<SpellTime> spellTimes;
        List<Push> pushes;
        List<Vip> vips;
        List<Runner> runners;
        String agreement, umengAppKey;
        AppVersion appVersion;
    }

    static final class Delivery {
        double baseFee, freeKm, perKm, urgentFee, firstOrderDiscount, spellReducePerUser, vipReduce;
        int nearbyRadius;
    }

    static final class StoreType { int id; String name; }

    static final class Category { int id; String name, icon, phone, content; int type; }

    static final class FoodType { int id; String name; }

    static final class Store {
        int id, storeTypeId, isSuperMarket, monthSales;
        String name, openTime, phone, address, image, remark;
        List<Integer> categoryIds;
        double lat, lng;
        boolean open;
        List<String> images;
        List<Food> foods;
        List<Comment> comments;
    }

    static final class Food {
        int id, typeId, category, sellCount, collectCount, isOffer;
        String foodName, des, image;
        double unitPrice;
        List<Garnish> garnish;
        transient Store store;
    }

    static final class Garnish { String garnishName; double garnishPrice; }

    static final class Advert { int id, storeId; String position, title, appImage, content; }

    static final class SpellTime { int id, minutes; String time; }

    /** userId 0 = a notice for everyone (from the data file); else the user's own message. */
    static final class Push {
        int id, daysAgo, userId;
        String title, summary, content;
        long createTime;
    }

    static final class Vip { int id, days; String name, des; double price; }

    static final class Runner { int id; String nickname, phone; }

    /** A version of the app; url is the download's path on this server. */
    static final class AppVersion { int versionCode; String versionName, notes, url; }

    // ---- state built at run time ----
    static final class User {
        int id;
        String phone, password;
        boolean firstOrder = true;
        long vipUntil;
    }

    /** Store comments: seeded ones carry phone/daysAgo from the data file. */
    static final class Comment {
        String phone, content, storeFeedback;
        float speed, taste, polite;
        int daysAgo;
        long createTime;
    }

    static final class Address {
        int id, userId;
        String username, phone, detail, poi;
        double lat, lng;
        boolean deleted;
    }

    static final class OrderItem {
        Food food;
        int quantity;
        double unitPrice, totalPrice;
        String chargeGarnish, freeGarnish;
    }

    static final class Refund {
        int id, status, type;
        long createTime, updateTime;
        String remark, advice;
    }

    static final class Order {
        int id, userId, status, urgent;
        String orderNumber, remark, getFoodCode;
        Store store;
        Address address; // a copy taken when the order was placed
        List<OrderItem> items = new ArrayList<>();
        double goods, discount, express, deliveryFee;
        boolean commented, firstOrder;
        Runner runner;
        Refund refund;
        Spell spell;
        Payment payment;
        long createTime;
        double distanceStore, distanceTotal, distanceUser;
    }

    static final class Payment {
        String payNumber, payType;
        int userId;
        List<Order> orders = new ArrayList<>();
        VipPurchase vip;
        double total;
        boolean paid;
    }

    static final class VipPurchase {
        int id, userId;
        Vip vip;
        Payment payment;
    }

    static final class Spell {
        int id, creatorId;
        Store store;
        String nickname;
        double lat, lng;
        long beginTime, endTime;
    }

    static final class SmsCode { String code; long expires; }

    final Catalogue catalogue;
    final Map<Integer, Store> stores = new LinkedHashMap<>();
    final Map<Integer, Food> foods = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new LinkedHashMap<>();
    final Map<String, SmsCode> smsCodes = new LinkedHashMap<>(); // purpose + ":" + phone
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, Integer> defaultAddress = new LinkedHashMap<>(); // userId -> addressId
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, Payment> prepayIds = new LinkedHashMap<>(); // WeChat prepay id -> payment
    final Map<Integer, VipPurchase> vipPurchases = new LinkedHashMap<>();
    final Map<Integer, Spell> spells = new LinkedHashMap<>();
    final Set<String> collects = new HashSet<>(); // userId + ":" + foodId
    final List<Push> pushes = new ArrayList<>();
    final List<AppVersion> versions = new ArrayList<>(); // the shipped one, then the published ones
    int nextUserId = 1, nextAddressId = 1, nextOrderId = 1, nextRefundId = 1, nextSpellId = 1,
            nextVipPurchaseId = 1, nextPushId, nextPaySeq = 1;

    ServerState() {
        catalogue = load();
        long now = now();
        for (Store store : catalogue.stores) {
            stores.put(store.id, store);
            for (Food food : store.foods) {
                food.store = store;
                foods.put(food.id, food);
            }
            for (Comment comment : store.comments) {
                comment.createTime = now - comment.daysAgo * 86400L;
            }
        }
        for (Push push : catalogue.pushes) {
            push.createTime = now - push.daysAgo * 86400L;
            pushes.add(push);
            nextPushId = Math.max(nextPushId, push.id + 1);
        }
        versions.add(catalogue.appVersion);
    }

    private static Catalogue load() {
        try (InputStream in = ServerState.class.getResourceAsStream("/replacement-server/catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("replacement-server/catalogue.json is not on the class path");
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Great-circle distance in metres (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static double round1(double v) {
        return Math.round(v * 10.0) / 10.0;
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    // ---- derived values ----
    float[] ratings(Store store) { // speed, taste, polite, average
        float speed = 0, taste = 0, polite = 0;
        int n = store.comments.size();
        for (Comment c : store.comments) {
            speed += c.speed;
            taste += c.taste;
            polite += c.polite;
        }
        if (n == 0) {
            return new float[]{0, 0, 0, 0};
        }
        speed /= n;
        taste /= n;
        polite /= n;
        return new float[]{r1(speed), r1(taste), r1(polite), r1((speed + taste + polite) / 3f)};
    }

    private static float r1(float v) {
        return Math.round(v * 10f) / 10f;
    }

    /** Seeded month sales plus the store's orders paid in the last 30 days. */
    int monthSales(Store store) {
        int count = store.monthSales;
        long since = now() - 30 * 86400L;
        for (Order order : orders.values()) {
            if (order.store == store && order.payment.paid && order.createTime >= since) {
                count++;
            }
        }
        return count;
    }

    AppVersion latestVersion() {
        return versions.get(versions.size() - 1);
    }

    boolean isVip(User user) {
        return user != null && user.vipUntil > now();
    }

    Address defaultAddressOf(User user) {
        Integer id = defaultAddress.get(user.id);
        Address address = id == null ? null : addresses.get(id);
        return address == null || address.deleted ? null : address;
    }

    List<Address> addressesOf(User user) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.userId == user.id && !a.deleted) {
                list.add(a);
            }
        }
        return list;
    }

    /** The group's members: its creator plus everyone with a paid order in it. */
    Set<Integer> members(Spell spell) {
        Set<Integer> ids = new java.util.LinkedHashSet<>();
        ids.add(spell.creatorId);
        for (Order order : orders.values()) {
            if (order.spell == spell && order.payment.paid) {
                ids.add(order.userId);
            }
        }
        return ids;
    }

    /** The user's paid order in the group, or null. */
    Order orderIn(Spell spell, User user) {
        if (user == null) {
            return null;
        }
        for (Order order : orders.values()) {
            if (order.spell == spell && order.userId == user.id && order.payment.paid) {
                return order;
            }
        }
        return null;
    }

    /** Delivery fee from a store to an address: base fee within freeKm, perKm per started km beyond. */
    double baseDeliveryFee(Store store, Address address) {
        Delivery d = catalogue.delivery;
        double km = distance(store.lat, store.lng, address.lat, address.lng) / 1000.0;
        double extra = Math.max(0, Math.ceil(km - d.freeKm));
        return round1(d.baseFee + extra * d.perKm);
    }

    /** Per-store fee after the group and VIP reductions; members counts the user as one of them. */
    double deliveryFee(Store store, Address address, Spell spell, User user) {
        Delivery d = catalogue.delivery;
        double fee = baseDeliveryFee(store, address);
        if (spell != null) {
            Set<Integer> members = members(spell);
            members.add(user.id);
            fee -= d.spellReducePerUser * (members.size() - 1);
        }
        if (isVip(user)) {
            fee -= d.vipReduce;
        }
        return round1(Math.max(0, fee));
    }

    void addPush(int userId, String title, String summary, String content) {
        Push push = new Push();
        push.id = nextPushId++;
        push.userId = userId;
        push.title = title;
        push.summary = summary;
        push.content = content;
        push.createTime = now();
        pushes.add(push);
    }

    /** Marks a payment paid: orders count as sold, the first-order offer is used up, a VIP plan starts. */
    void markPaid(Payment payment) {
        if (payment.paid) {
            return;
        }
        payment.paid = true;
        User user = users.get(payment.userId);
        for (Order order : payment.orders) {
            for (OrderItem item : order.items) {
                item.food.sellCount += item.quantity;
            }
            user.firstOrder = false;
        }
        if (payment.vip != null) {
            long from = Math.max(now(), user.vipUntil);
            user.vipUntil = from + payment.vip.vip.days * 86400L;
            addPush(user.id, "会员开通成功", payment.vip.vip.name + "已生效", "<p>" + payment.vip.vip.name
                    + "已生效，会员期内每单配送费减" + catalogue.delivery.vipReduce + "元。</p>");
        }
    }
}
