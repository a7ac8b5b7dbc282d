// Stand-in for Umeng's WeChat callback page (a share and sign-in service, not rebuilt): a plain page.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
