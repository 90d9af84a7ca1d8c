/*
 * Receives WeChat's replies in an activity that handles the incoming intent and then finishes at
 * once, both when first created and when reused with a new intent. Only a successful sign-in reply
 * is acted on, by posting its code on the event bus channel for WechatCodeEvent.
 */
package com.britenor.video.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import account.event.WechatCodeEvent;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;

/**
 * Where WeChat answers this app (it calls <package>.wxapi.WXEntryActivity). A granted sign-in
 * hands its code to LoginFragment as a WechatCodeEvent; share answers need nothing.
 */
public class WXEntryActivity extends Activity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // handleIntent hands the reply to onReq or onResp on this handler.
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest reply.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or refused sign-ins and all other reply types post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ((LiveEvent) LiveEventBus.INSTANCE.getChannel(WechatCodeEvent.class)).postValue(new WechatCodeEvent(((SendAuth.Resp) resp).code));
        }
    }
}
