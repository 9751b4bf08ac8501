package com.bytedance.pangle.activity;

import android.app.Activity;

/** Stand-in for an ad network's full-screen ad activity type, which RewardVideoActivity captures. */
public class GenerateProxyActivity extends Activity {
}
