/*
 * Header for the food-ordering list. It shows a full-width scrolling banner, four fixed ad images,
 * a grid of food categories and an all-stores row with a store count. The constructor inflates the
 * layout, then binds views, collects the four ad ImageViews, wires listeners and sizes the banner
 * and ads from the screen width. That order matters because each later step uses fields set by an
 * earlier one. Callers push data through setAdvertises, setBookFoodType and setStoreCount, and
 * register a BookFoodHeaderListener for all-stores taps. Taps are handled by small listener
 * classes in this package, which read this view's package-visible fields.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.android.advertiseview.AdvertiseView;
import com.calnenix.bangwosong.model.Advertise;
import com.calnenix.bangwosong.model.BookFoodType;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageSizeEnum;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageTypeEnum;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.BookFoodTypeAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BookFoodHeaderView extends LinearLayout {

    private LinearLayout adLayout;
    private GridView gridView;
    private TextView storeCountText;
    private RelativeLayout allStoresLayout;
    private AdvertiseView advertiseView;

    BookFoodTypeAdapter adapter;
    /**
     * HeaderClickListener reads this field on every tap. It stays null until
     * setOnBookFoodHeaderListener is called, and until then taps on the all-stores row do nothing.
     */
    BookFoodHeaderListener headerListener;

    private List<ImageView> adImageViews;

    /**
     * Ids of the four fixed ad images, in display order. An index into this array matches the same
     * index in adImageViews and in the ad list passed to showAdvertises.
     */
    private int[] adImageIds = new int[] { R.id.headerAdImage1,
            R.id.headerAdImage2, R.id.headerAdImage3, R.id.headerAdImage4 };

    public BookFoodHeaderView(Context context) {
        super(context);
        initView();

    }

    /**
     * Rebuilds adImageViews from scratch by looking up each id in adImageIds. The loop bound of 4
     * must equal the array's length.
     */
    private void bindAdImages(View view) {
        adImageViews = new ArrayList<ImageView>();
        for (int i = 0; i < 4; i++) {
            ImageView imageView = (ImageView) view
                    .findViewById(adImageIds[i]);
            adImageViews.add(imageView);
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this LinearLayout. The
        // returned view is this layout, so the lookups below search it.
        View view = inflater.inflate(R.layout.book_food_header_view, this);

        bindViews(view);
        bindAdImages(view);
        bindListeners();
        // Must run after bindAdImages, because it sets layout params on the entries of
        // adImageViews.
        layoutAdViews();


    }

    private void bindViews(View view) {
        adLayout = (LinearLayout) view.findViewById(R.id.bookFoodHeaderAdLayout);
        allStoresLayout = (RelativeLayout) view.findViewById(R.id.bookFoodHeaderAllStoresLayout);
        storeCountText = (TextView) view.findViewById(R.id.bookFoodHeaderAllStoresCount);

        advertiseView = (AdvertiseView) view.findViewById(R.id.bookFoodHeaderAdvertiseView);
        gridView = (GridView) view.findViewById(R.id.bookFoodHeaderFoodTypeGridView);

        // The grid's adapter starts empty; setBookFoodType fills it.
        adapter = new BookFoodTypeAdapter();
        gridView.setAdapter(adapter);

    }


    private void layoutAdViews(){
        DisplayMetrics dm = new DisplayMetrics();
        // All sizes below are derived from the application's screen width in pixels.
        dm = getContext().getApplicationContext().getResources().getDisplayMetrics();

        // The banner keeps an 8:3 ratio. On a 1080-pixel-wide screen it is 1080 by 1080*3/8 = 405
        // pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels, dm.widthPixels * 3 /8);
        advertiseView.setLayoutParams(lp);

        for (int i = 0; i < 4; i++) {
            LinearLayout.LayoutParams params = null;
            // Images 0 and 2 get a fixed width of half the screen plus 2 pixels. Images 1 and 3
            // get width 0 with weight 1, so they fill what their parent has left, and are pulled 2
            // pixels left by the negative margin. Height uses integer math: on a 1080 screen it is
            // 540*15/32 = 253 pixels.
            if (i == 0 || i == 2) {
                params = new LayoutParams(dm.widthPixels/2+2, dm.widthPixels/2*15/32);
            }else{
                params = new LinearLayout.LayoutParams(0, dm.widthPixels/2*15/32, 1);
                params.setMargins(-2, 0, 0, 0);
            }
            adImageViews.get(i).setLayoutParams(params);
        }
    }

    private void bindListeners(){
        // Banner taps go to AdvertiseItemListener. The fixed ad images get their click listeners
        // later, in showAdvertises.
        advertiseView.setAdvertiseListener(new AdvertiseItemListener(this));

        HeaderClickListener listener = new HeaderClickListener(this);
        allStoresLayout.setOnClickListener(listener);
    }

    /**
     * Calls destroy on the banner. The null check skips the call if the layout had no banner view
     * to bind.
     */
    public void stopAdvertise(){
        if(advertiseView != null) {
            advertiseView.destroy();
        }
    }

    /**
     * Fills at most four fixed ad images, taken from the start of the list. With 2 ads, only
     * images 0 and 1 are loaded and given listeners, and images 2 and 3 keep whatever they showed
     * before. The list must not be null; setAdvertises checks for that before calling.
     */
    public void showAdvertises(List<Advertise> list){
        int count = 4;
        if(list.size() <4){
            count = list.size();
        }
        for(int i =0; i<count; i++){
            Advertise item = list.get(i);
            // The URL is built from the cached image settings for the advertise type at size m,
            // using the ad's appImage.
            String url = ImageConfigDao.getInstance(getContext()).getImageUrl(ImageTypeEnum.advertise, ImageSizeEnum.m, item.appImage);

            // No URL yet (the image settings not fetched): Picasso refuses an empty path.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(getContext())
                        .load(url)
                        .placeholder(R.drawable.default_delicacy)
                        .error(R.drawable.default_delicacy)
                        .into(adImageViews.get(i));
            }
            // The click listener is attached even when no URL was found. A tap can still open the
            // ad's store.
            adImageViews.get(i).setOnClickListener(new AdvertiseClickListener(this, item));
        }
    }

    /**
     * A null or empty list is skipped, so the matching area keeps its previous content.
     */
    public void setAdvertises(List<Advertise> banners, List<Advertise> ads){
        if(banners != null && banners.size()>0) showBanner(banners);
        if(ads != null && ads.size() > 0) showAdvertises(ads);
    }

    /**
     * Sets the banner's default image and turns its description text on before handing over the
     * data. An empty list leaves the banner's existing data unchanged.
     */
    public void showBanner(List<Advertise> list){
        advertiseView.setDefaultImageResource(R.drawable.default_delicacy);
        advertiseView.setDescriptionViewVisible(true);
        advertiseView.setmDescriptionTVVisibility(View.VISIBLE);
        if(list.size() > 0) {
            advertiseView.setData(list);
        }

    }

    /**
     * Replaces the grid's categories in the adapter and refreshes the grid.
     */
    public void setBookFoodType(List<BookFoodType> list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }


    public void setOnBookFoodHeaderListener(BookFoodHeaderListener listener){
        this.headerListener = listener;
    }

    /**
     * The count is embedded in a fixed label; a count of 12 shows 全部12家餐厅.
     */
    public void setStoreCount(int count) {
        storeCountText.setText("全部" + count + "家餐厅");
    }


}
