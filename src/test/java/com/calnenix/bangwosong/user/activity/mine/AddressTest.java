/*
 * Exercises the address list, the add and update forms and the map picker against the test server,
 * each test starting from a newly registered user whom the @Before method logs in. Screens are
 * chained as the app chains them: a click records an intent on the starting activity's shadow, the
 * test builds the next activity from that intent, and when the child finishes, returnResult hands
 * its result back to the parent so the list reloads. Outcomes are checked on screen through row
 * text taken from the list adapter, on the server through saved(), and in the default address kept
 * in SessionManager's preferences.
 */
package com.calnenix.bangwosong.user.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.api.RestService;
import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.address.AddressAddActivity;
import com.calnenix.bangwosong.user.activity.address.AddressMapActivity;
import com.calnenix.bangwosong.user.activity.address.AddressUpdateActivity;
import com.calnenix.bangwosong.user.activity.login.AccountAppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Addresses: the list (from the Mine tab and checkout's picker), add, edit, delete, and a place picked on the map. */
public class AddressTest extends AccountAppTest {

    /**
     * Set by logInNewUser before each test; phone fills the forms' phone field and api makes the
     * direct server calls.
     */
    String phone;
    RestService api;

    @Before
    public void logInNewUser() {
        // A new phone means a user with no saved addresses, which the first test relies on to get
        // the empty-list toast.
        phone = logIn();
        api = ApiClient.getRestService(RuntimeEnvironment.getApplication());
    }

    MineAddressActivity openList(Intent intent) {
        MineAddressActivity list = Robolectric.buildActivity(MineAddressActivity.class, intent).setup().get();
        // Returns only after the first load has ended, so callers see the server's data and not an
        // adapter that is still empty.
        waitFor(() -> !list.isLoading());
        return list;
    }

    /** Name, phone and detail shown in row i. */
    static String row(MineAddressActivity list, int i) {
        // Builds a fresh row view from the adapter, independent of what the ListView has drawn on
        // screen.
        ListView view = (ListView) list.findViewById(R.id.listView);
        // Passing null as the recycled view forces a new row to be inflated and bound for position
        // i.
        android.view.View item = view.getAdapter().getView(i, null, view);
        // Name, phone and detail are joined with single spaces so a test can match the whole row
        // with one regex.
        return text(item.findViewById(R.id.name)) + " " + text(item.findViewById(R.id.phone_number)) + " "
                + text(item.findViewById(R.id.address_detail));
    }

    static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Same as AccountAppTest's type; this class's static helpers call this copy.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Hands the finished activity's result back to the one that started it with the given intent. */
    static void returnResult(Activity from, Activity to, Intent started) {
        ShadowActivity shadow = shadowOf(from);
        // The parent receives the child's result code and result intent as if the child had
        // returned to it; started must be the exact intent the parent launched, so the request is
        // matched.
        shadowOf(to).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The map screen the form's place row opens. */
    static AddressMapActivity openMap(Activity form) {
        // The place row of either form starts the map screen; the assertion fails the test if it
        // starts anything else.
        form.findViewById(R.id.layout_address).performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(AddressMapActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AddressMapActivity.class, started).setup().get();
    }

    static PoiItem firstPlace(AddressMapActivity map) {
        ListView places = (ListView) map.findViewById(R.id.lv_baidu_search_result);
        // Returns null while the result list is empty, which lets waitFor keep polling until the
        // first result arrives.
        return places.getAdapter().getCount() == 0 ? null : (PoiItem) places.getAdapter().getItem(0);
    }

    /** On the map: search the keyword, tap the first place, confirm; the form gets the answer. */
    static void pickPlace(AddressMapActivity map, String keyword, Activity form) {
        type(map, R.id.map_search_editText, keyword);
        // Search is asynchronous and earlier results may still be shown, so it waits until the
        // first place's title plus snippet contains the keyword before tapping it.
        waitFor(() -> firstPlace(map) != null && (firstPlace(map).getTitle() + firstPlace(map).getSnippet()).contains(keyword));
        ((ListView) map.findViewById(R.id.lv_baidu_search_result)).performItemClick(null, 0, 0);
        map.findViewById(R.id.map_right_button).performClick();
        // Confirming with a place selected must finish the map at once, with no wait.
        assertTrue(map.isFinishing());
        // The result goes back to the form matched with the intent the map was started with.
        returnResult(map, form, map.getIntent());
    }

    /** Adds an address through the list's add button, the form and the map; the list reloads. */
    void addThroughForm(MineAddressActivity list, String name, String keyword) {
        // The header's right button on the list opens the add form.
        list.findViewById(ViewIds.relHeaderRight).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class, started).setup().get();
        type(form, R.id.input_name, name);
        type(form, R.id.input_phone, phone);
        // The map fills in the place; the extra detail is typed into the form afterwards.
        pickPlace(openMap(form), keyword, form);
        type(form, R.id.input_extra, "3单元501");
        form.findViewById(R.id.button_submit).performClick();
        waitFor(form::isFinishing);
        // Adding ends by finishing the form, after which the list gets the result and reloads.
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        returnResult(form, list, started);
        waitFor(() -> !list.isLoading());
    }

    /**
     * Unlike AccountAppTest's call, this one returns the typed answer, and a failure is thrown as
     * an AssertionError from the callback.
     */
    static <T> T call(Consumer<Callback<T>> request) {
        AtomicReference<T> answer = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                answer.set(t);
            }

            @Override
            public void failure(RetrofitError error) {
                throw new AssertionError(error);
            }
        });
        // An answer counts as received only when it is non-null, so the request must deliver a
        // body.
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    RequestListResult<Address> saved() {
        // Page 1 of the user's saved addresses as the server returns them.
        return call(cb -> api.userListRecord(1, cb));
    }

    void addDirectly(String name, String detail) {
        // Adds straight through the API, skipping the form and the map, with fixed coordinates and
        // an empty poi.
        RequestResult<Address> added = call(cb -> api.addAddress(name, phone, detail, "", 30.2741, 120.1551, cb));
        // Code 0 is what the test expects from the server for a successful add.
        assertEquals(0, added.code);
    }

    @Test
    public void twoAddedAddressesAreListed() {
        MineAddressActivity list = openList(new Intent());
        // A user with no addresses gets this toast on the first load.
        assertEquals("未保存任何地址,请点击右上角按钮添加", ShadowToast.getTextOfLatestToast());

        addThroughForm(list, "张三", "延安路");
        addThroughForm(list, "李四", "凤起");
        // Both adds went through the form, each reloading the list after the form returned.
        assertEquals(2, list.adapter.getCount());
        assertTrue(row(list, 0), row(list, 0).matches("张三 " + phone + " .*延安路.*3单元501"));
        assertTrue(row(list, 1), row(list, 1).matches("李四 " + phone + " .*凤起.*3单元501"));
        // The first saved address carries the latitude of the place picked on the map, 30.2734,
        // which shows the pick reached the server; addDirectly's coordinates are not used in this
        // test.
        assertEquals(30.2734, saved().data.get(0).lat, 1e-9); // 杭城大厦购物中心, picked on the map
        // The first address added also becomes the default kept in preferences.
        assertTrue(SessionManager.getInstance(list).preferences.getString("DefaultAddress", "").contains("张三"));
    }

    @Test
    public void editingAnAddressUpdatesTheListAndTheLocalDefault() {
        addDirectly("张三", "文三路259号");
        MineAddressActivity list = openList(new Intent());
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Intent started = shadowOf(list).getNextStartedActivity();
        AddressUpdateActivity form = Robolectric.buildActivity(AddressUpdateActivity.class, started).setup().get();
        // The form arrives filled from the tapped address.
        assertEquals("文三路259号", text(form.findViewById(R.id.text_address)));

        type(form, R.id.input_name, "张三丰");
        form.findViewById(R.id.button_submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("更新地址成功", ShadowToast.getTextOfLatestToast());
        returnResult(form, list, started);
        waitFor(() -> !list.isLoading());
        // After the form returns, the reloaded list, the server record and the local default all
        // show the new name.
        assertTrue(row(list, 0).startsWith("张三丰 "));
        assertEquals("张三丰", saved().data.get(0).username);
        assertTrue(SessionManager.getInstance(list).preferences.getString("DefaultAddress", "").contains("张三丰"));
    }

    @Test
    public void checkoutsPickerSetsTheTappedAddressAsDefault() {
        addDirectly("张三", "文三路259号");
        addDirectly("李四", "凤起路86号");
        // The stores and getExpress extras open the list as checkout's picker, where a tap chooses
        // an address instead of editing it.
        Intent pick = new Intent().putExtra("stores", "[\"1\"]").putExtra("getExpress", 1);
        MineAddressActivity list = openList(pick);
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        // In picker mode the tap finishes the list with RESULT_OK.
        waitFor(list::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The server now lists the tapped second address first, flagged as default, and the local
        // default follows it.
        Address first = saved().data.get(0);
        assertEquals("李四", first.username);
        assertEquals(1, first.isDefault);
        assertTrue(SessionManager.getInstance(list).preferences.getString("DefaultAddress", "").contains("李四"));
    }

    @Test
    public void longPressDeletesAnAddressAfterConfirming() {
        addDirectly("张三", "文三路259号");
        addDirectly("李四", "凤起路86号");
        MineAddressActivity list = openList(new Intent());
        ListView view = (ListView) list.findViewById(R.id.listView);
        // Calls the long-click listener directly on position 1, the second address added.
        view.getOnItemLongClickListener().onItemLongClick(view, null, 1, 1);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否删除此地址", shadowOf(dialog).getMessage().toString());
        // Only after the positive button of the confirmation dialog is the delete sent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list reloads after the delete, so the wait is on the adapter count dropping to 1.
        waitFor(() -> list.adapter.getCount() == 1);
        assertTrue(row(list, 0).startsWith("张三 "));
        // The server now keeps a single address.
        assertEquals(1, saved().data.size());
    }

    @Test
    public void aPlacePickedOnTheMapFillsTheAddForm() {
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        AddressMapActivity map = openMap(form);
        waitFor(() -> firstPlace(map) != null);
        // With no search typed, the results start with the place nearest the located position.
        assertEquals("武林广场地铁站", firstPlace(map).getTitle()); // the place nearest to the located fix
        map.findViewById(R.id.map_right_button).performClick();
        // Confirming before a place is selected is refused with a toast, and the map stays open.
        assertEquals("请选择一个地址", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());

        // The same map screen is then used to search, pick and confirm.
        pickPlace(map, "宝石山", form);
        // The map's result intent carries the picked place as a serialized Address under the
        // address key.
        Address picked = (Address) shadowOf(map).getResultIntent().getSerializableExtra("address");
        assertEquals(30.2701, picked.lat, 1e-9);
        assertEquals(120.1426, picked.lng, 1e-9);
        // The form shows the picked place's address text after receiving the result.
        assertEquals("西湖区保俶路2号宝石山公园", text(form.findViewById(R.id.text_address)));
    }

    @Test
    public void aBlankUpdateFormTakesAPlaceAndTheServerRefusesIt() {
        // Built without an intent, the update form is not tied to any saved address.
        AddressUpdateActivity form = Robolectric.buildActivity(AddressUpdateActivity.class).setup().get();
        pickPlace(openMap(form), "宝石山", form);
        assertEquals("西湖区保俶路2号宝石山公园", text(form.findViewById(R.id.text_address)));
        type(form, R.id.input_name, "张三");
        type(form, R.id.input_phone, phone);
        form.findViewById(R.id.button_submit).performClick();
        // The form passes its own checks, so the refusal comes from the server as a toast and the
        // form stays open.
        waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void anEmptyNameIsRefused() {
        // The name is checked before the place: with neither set, the name toast is the one shown.
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        type(form, R.id.input_phone, phone);
        form.findViewById(R.id.button_submit).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void anAddressWithoutAPlaceIsRefused() {
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        type(form, R.id.input_name, "张三");
        type(form, R.id.input_phone, phone);
        form.findViewById(R.id.button_submit).performClick();
        // With name and phone given, the missing place is what gets refused, before any request.
        assertEquals("请定位您的地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
