/*
 * Offers one method for each ad format so each can be tried by hand. Reward video and interstitial
 * ads are loaded through AdTopManager and shown from their success callbacks. The splash runs in
 * AdvSplashActivity, and stream and banner ads load into two ExpressAdvView widgets from the
 * layout. The other callbacks are empty, so errors, clicks and closes have no effect here.
 */
package com.valnevo.locality.reaction.nativeview.adv.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.valnevo.locality.reaction.R;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvInsertListener;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvRewardListener;
import com.valnevo.locality.reaction.nativeview.adv.manager.AdTopManager;
import com.valnevo.locality.reaction.nativeview.adv.utils.AdvUtils;
import com.valnevo.locality.reaction.nativeview.adv.utils.Logger;
import com.valnevo.locality.reaction.nativeview.adv.view.widget.ExpressAdvView;

public class TestActivity extends Activity {

    private static final String TAG = "TestActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    public void showReward(View view) {
        // Uses the overload without a scene. The ad is shown as soon as onSuccess delivers it,
        // without a readiness check.
        AdTopManager.getInstance().loadAdvRewardVideo("YOUR_REWARD_PLACEMENT_ID", new AdvRewardListener() {
            @Override
            public void onSuccess(ATRewardVideoAd atRewardVideoAd) {
                atRewardVideoAd.show(TestActivity.this);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onShow(String ecpm) {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(int code, String message,String adInfo) {

            }

            @Override
            public void onRewardVerify() {

            }
        });
    }

    public void showInsert(View view) {
        AdTopManager.getInstance().loadAdvInsert("YOUR_INTERSTITIAL_PLACEMENT_ID",new AdvInsertListener() {
            @Override
            public void onSuccess(ATInterstitial atInterstitial) {
                // Shows the interstitial through AdTopManager rather than through the
                // ATInterstitial passed in.
                AdTopManager.getInstance().showInsertAd(TestActivity.this);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(int code, String message,String adInfo) {

            }
        });
    }

    public void showSplash(View view) {
        Intent intent = new Intent(this,AdvSplashActivity.class);
        // Only the id is passed, so AdvSplashActivity uses the cache scene when getSplash()
        // returns no ad.
        intent.putExtra("id","YOUR_SPLASH_PLACEMENT_ID");
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(intent,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the line is logged however the splash ended.
        if (100 == requestCode){
            Logger.d(TAG,"开屏播放完成");
        }
    }

    public void stream(View view) {
        ExpressAdvView streamView = findViewById(R.id.adv_stream);
        // The ad width is the screen width in dp.
        streamView.setAdWidth(AdvUtils.getInstance().getScreenWidthDP());
        streamView.setAdType(AdConstance.AD_TYPE_STREAM);
        streamView.setAdSource(AdConstance.AD_SOURCE_TO);
        streamView.setAdPost("YOUR_NATIVE_PLACEMENT_ID");
        streamView.loadAd();
        // The banner view gets the same width and source as the stream view, but uses the banner
        // type and an empty post id.
        ExpressAdvView bannerView = findViewById(R.id.adv_banner);
        bannerView.setAdWidth(AdvUtils.getInstance().getScreenWidthDP());
        bannerView.setAdType(AdConstance.AD_TYPE_BANNER);
        bannerView.setAdSource(AdConstance.AD_SOURCE_TO);
        bannerView.setAdPost("");
        bannerView.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
