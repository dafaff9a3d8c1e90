package com.calnenix.bangwosong.server;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Tests only: more catalogue rows than the data file has, so that lists run over a second page
 * (the server pages by 10). Rows are added to the running server's state as the data file's are.
 */
public final class ServerDataForTests {

    private ServerDataForTests() {
    }

    private static ServerState state(ReplacementServer server) {
        try {
            Field f = ReplacementServer.class.getDeclaredField("state");
            f.setAccessible(true);
            return (ServerState) f.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds count on-sale foods named name + 1..count, of the food type, to the store; returns the first id. */
    public static int addFoods(ReplacementServer server, int storeId, int typeId, String name, int count) {
        ServerState s = state(server);
        synchronized (s) {
            ServerState.Store store = s.stores.get(storeId);
            int firstId = storeId * 1000 + 100 + store.foods.size();
            for (int i = 1; i <= count; i++) {
                ServerState.Food food = new ServerState.Food();
                food.id = firstId + i - 1;
                food.typeId = typeId;
                food.foodName = name + i;
                food.des = name;
                food.image = "food-101";
                food.unitPrice = 10 + i;
                food.isOffer = 1;
                food.garnish = new ArrayList<>();
                food.store = store;
                store.foods.add(food);
                s.foods.put(food.id, food);
            }
            return firstId;
        }
    }

    /** Adds count open stores named name + 1..count, of the store type, within 1 km of the centre; returns the first id. */
    public static int addStores(ReplacementServer server, int storeTypeId, String name, int count) {
        ServerState s = state(server);
        synchronized (s) {
            int firstId = 100 + s.stores.size();
            for (int i = 1; i <= count; i++) {
                ServerState.Store store = new ServerState.Store();
                store.id = firstId + i - 1;
                store.storeTypeId = storeTypeId;
                store.name = name + i;
                store.lat = 30.2741 + i * 0.0005;
                store.lng = 120.1551 - i * 0.0005;
                store.open = true;
                store.openTime = "09:00-21:00";
                store.phone = "0571-8765" + (1000 + store.id);
                store.address = "杭州市西湖区" + name + i;
                store.image = "store-1";
                store.remark = name;
                store.monthSales = 10 * i;
                store.categoryIds = new ArrayList<>();
                store.images = new ArrayList<>();
                store.foods = new ArrayList<>();
                store.comments = new ArrayList<>();
                s.stores.put(store.id, store);
            }
            return firstId;
        }
    }

    /** Adds count notices for everyone to the message centre. */
    public static void addNotices(ReplacementServer server, int count) {
        ServerState s = state(server);
        synchronized (s) {
            for (int i = 1; i <= count; i++) {
                s.addPush(0, "通知" + i, "第" + i + "条通知", "<p>第" + i + "条通知</p>");
            }
        }
    }
}
