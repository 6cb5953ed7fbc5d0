package com.tencent.msdk.weixin;

import android.app.Activity;

/** Stand-in for the WeChat SDK's entry activity, which can't be had here: a plain Activity. */
public class BaseWXEntryActivity extends Activity {
}
