package com.calnenix.bangwosong.user.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calnenix.bangwosong.user.R;

public class GuideActivity extends com.calnenix.bangwosong.activity.GuideActivity {

    /**
     * After the base clears the first-launch flag it goes straight to the main screen. It finishes
     * itself, so back does not return here.
     */
    @Override
    protected void onGuideFinished() {
        super.onGuideFinished();
        Intent intent = new Intent();
        intent.setClass(this, MainUserActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both arrays pair up by index, with three pages each. They are set before super.onCreate
        // runs.
        setIntroImageResIds(new int[] { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3 });
        setTitleImageResIds(new int[] { R.drawable.guid_one, R.drawable.guid_two, R.drawable.guid_three });
        super.onCreate(savedInstanceState);
    }

}
