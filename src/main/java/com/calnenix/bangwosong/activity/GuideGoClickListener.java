package com.calnenix.bangwosong.activity;

import android.view.View;

/**
 * The go button runs onGuideFinished. The base only marks first launch as done; a subclass
 * decides where to go next.
 */
class GuideGoClickListener implements View.OnClickListener {
    final GuideActivity guide;

    GuideGoClickListener(GuideActivity guideActivity) {
        guide = guideActivity;
    }

    @Override
    public void onClick(View view) {
        guide.onGuideFinished();
    }
}
