package com.kwad.sdk.api.proxy;

import android.app.Activity;

/** Stand-in for an ad network's full-screen ad activity type, which RewardVideoActivity captures. */
public class BaseProxyActivity extends Activity {
}
