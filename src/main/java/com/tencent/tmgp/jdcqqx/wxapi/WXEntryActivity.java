/*
 * Adds nothing to BaseWXEntryActivity, so all of its behaviour is inherited; it only gives that
 * activity a class inside this package's wxapi subpackage.
 */
package com.tencent.tmgp.jdcqqx.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity{

}
