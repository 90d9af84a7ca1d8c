/*
 * This subclass of the push SDK's PushService has no overrides, so the SDK's service behavior runs
 * unchanged.
 */
package com.kuaishou.android.push.getui;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {

}
