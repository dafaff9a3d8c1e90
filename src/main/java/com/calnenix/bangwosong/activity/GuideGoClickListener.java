package com.calnenix.bangwosong.activity;

import android.view.View;

/**
 * The go button only marks first launch as done. It neither finishes the screen nor starts
 * another.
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
