/*
 * Shows one store's details: sales, distance, contact, hours, address, four ratings and an image
 * carousel. createContentView inflates the layout, looks up the views and attaches the call
 * listener. If a store id was set through setStoreId, it then requests the details with the
 * device's current coordinates, and StoreDetailCallback passes the result to bindStore. The bound
 * store and id are saved in the instance state, and onActivityCreated rebinds a saved store
 * without a new request. CallClickListener reads the package-visible callLayout and store fields.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calnenix.android.advertiseview.AdvertiseView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.NumberUtils;
import com.calnenix.bangwosong.util.StringUtil;

public class StoreDetailFragment extends BaseFragment {
	/**
	 * Zero means no store was chosen, and loadStoreDetail then sends no request.
	 */
	private int    storeId;
	private AdvertiseView advertiseView;
	private TextView      salesText;
	private TextView      distanceText;
	private TextView      phoneText;
	private TextView      openTimeText;
	private TextView      addressText;
	private RatingBar     averageRating;
	private RatingBar     speedRating;
	private RatingBar     tasteRating;
	private RatingBar     politeRating;
	private TextView      averageText;
	private TextView      speedText;
	private TextView      tasteText;
	private TextView      politeText;
	/**
	 * Package-visible so CallClickListener can compare the clicked view against it.
	 */
	LinearLayout  callLayout;
	/**
	 * Set by bindStore, even to null. CallClickListener reads its phone and onSaveInstanceState
	 * saves it.
	 */
	Store store;

	public StoreDetailFragment() {
	}

	/**
	 * Must run before initViews and bindStore, which use these fields without null checks. The
	 * carousel is configured here, before any data arrives.
	 */
	private void bindViews(View content) {
		salesText = (TextView) content.findViewById(R.id.sales);
		distanceText = (TextView) content.findViewById(R.id.distance);
		phoneText = (TextView) content.findViewById(R.id.phone);
		openTimeText = (TextView) content.findViewById(R.id.openTime);
		addressText = (TextView) content.findViewById(R.id.address);
		averageRating = (RatingBar) content.findViewById(R.id.averageRating);
		speedRating = (RatingBar) content.findViewById(R.id.speedRating);
		tasteRating = (RatingBar) content.findViewById(R.id.tasteRating);
		politeRating = (RatingBar) content.findViewById(R.id.politeRating);
		averageText = (TextView) content.findViewById(R.id.averageText);
		speedText = (TextView) content.findViewById(R.id.speedText);
		tasteText = (TextView) content.findViewById(R.id.tasteText);
		politeText = (TextView) content.findViewById(R.id.politeText);
		callLayout = (LinearLayout) content.findViewById(R.id.callLayout);
		advertiseView = (AdvertiseView) content.findViewById(R.id.advertiseView);
		advertiseView.setDescriptionViewVisible(true);
		advertiseView.setDefaultImageResource(R.drawable.ic_store_default);
	}

	/**
	 * The remembered store is replaced first, so a null argument clears it but leaves the views
	 * showing the previous values.
	 */
	void bindStore(Store store) {
		this.store = store;
		if (store != null) {
			salesText.setText("月销  "+store.monthSales+"  份");
			// Distance is in meters. Only values above 1000 switch to km with one decimal, e.g.
			// 2345.67 -> 2.35 -> "2.4km". Exactly 1000 still shows "1000m".
			double distance = NumberUtils.roundTwoDecimals(store.distance);
			if (distance > 1000) {
				double kilometers = NumberUtils.divideAndRound(distance, 1000);
				kilometers = NumberUtils.roundStringScale(String.valueOf(kilometers),1);
				distanceText.setText(" 距离  "+kilometers+"km");
			} else {
				// Distances up to 1000 are rounded to whole meters, e.g. 456.49 -> 456 and 999.6
				// -> 1000.
				long meters = Math.round(distance);
				distanceText.setText(" 距离  "+meters+"m");
			}

			// Fields are concatenated as they are, so a null phone or open time shows as the text
			// null.
			phoneText.setText("联系电话: " + store.phone);
			openTimeText.setText("营业时间: " + store.openTime);
			addressText.setText(StringUtil.toDisplayText(store.address));

			// Each score is shown twice, as a bar and as text with a suffix, both taken from the
			// same field.
			averageRating.setRating(store.average);
			speedRating.setRating(store.speed);
			tasteRating.setRating(store.taste);
			politeRating.setRating(store.polite);
			averageText.setText(store.average + "分");
			speedText.setText(store.speed + "分");
			tasteText.setText(store.taste + "分");
			politeText.setText(store.polite + "分");

			// Set on the AdvertiseView class rather than on this instance, before the images are
			// handed over.
			AdvertiseView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
			// A null or empty image list shows the empty placeholder instead of the carousel.
			if (store.images ==null){
				advertiseView.showNoData();
			} else if (store.images.size()<1){
				advertiseView.showNoData();
			} else {
				advertiseView.setData(store.images);
			}
		}
	}
	/**
	 * Needs bindViews to have run first, since callLayout is looked up there.
	 */
	private void initViews() {
		callLayout.setOnClickListener(new CallClickListener(this));
	}

	/**
	 * Coordinates are read at request time and sent with the id. A new callback holding this
	 * fragment is made for each request.
	 */
	private void loadStoreDetail() {
		if (storeId != 0) {
			showLoading();
			double lat = LocationHelper.getInstance().getLatitude();
			double lng = LocationHelper.getInstance().getLongitude();
			ApiClient.getRestService(getActivity()).storeDetail(lat, lng, storeId, new StoreDetailCallback(this));
		}
	}

	/**
	 * Must be called before the content view is created, since loadStoreDetail runs only from
	 * createContentView.
	 */
	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	@Override
	public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The order matters: views are bound, then the listener is attached, then the request is
		// started, so the callback finds its views ready.
		View content = inflater.inflate(R.layout.fragment_store_detail, container);
		bindViews(content);
		initViews();
		loadStoreDetail();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs only on recreation. It restores the store and id, and rebinds a non-null store so
		// the screen shows data without a new response.
		if (savedInstanceState != null) {
			store = (Store) savedInstanceState.getSerializable("EXTRA_KEY_STORE");
			storeId = savedInstanceState.getInt("EXTRA_KEY_STORE_ID");
			if (store != null) {
				bindStore(store);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the carousel. The null check covers a fragment whose views were never looked
		// up.
		if (advertiseView != null) {
			advertiseView.destroy();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// A null store is saved as null and skipped on restore.
		outState.putSerializable("EXTRA_KEY_STORE", store);
		outState.putInt("EXTRA_KEY_STORE_ID", storeId);
	}

}
