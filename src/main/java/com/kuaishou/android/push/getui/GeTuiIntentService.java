/*
 * Receives callbacks from the push SDK's intent service. Two of them are forwarded inside the app
 * as broadcasts with the action com.pdnew.video.PUSH_CMD. Transparent message payloads go out
 * under the cmd "cmd_push_msg", and the client id goes out under "cmd_client". The service pid is
 * handed to ApiCall.concat, and the other callbacks send no broadcast.
 */
package com.kuaishou.android.push.getui;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import app.common.ApiCall;

/**
 * 继承 GTIntentService 接收来自个推的消息 <br>
 * onReceiveMessageData 处理透传消息 <br>
 * onReceiveClientId 接收 cid <br>
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        ApiCall.concat("onReceiveServicePid -> pid = ", pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String log = "onReceiveMessageData -> msg = " + msg;
        byte[] payload = msg.getPayload();
        // A message without a payload produces no broadcast.
        if (payload != null) {
            // The bytes are decoded with the platform's default charset.
            String data = new String(payload);

            Intent intent = new Intent("com.pdnew.video.PUSH_CMD");
            intent.putExtra("cmd", "cmd_push_msg");
            intent.putExtra("payload", data);
            // Limiting the broadcast to this app's package keeps receivers in other apps from
            // getting it.
            intent.setPackage(context.getPackageName());

            context.sendBroadcast(intent);
            String payloadLog = "receiver payload = " + data;
        }
    }

    @Override
    public void onReceiveClientId(Context context, String cid) {
        String log = "onReceiveClientId -> clientid = " + cid;

        Intent intent = new Intent("com.pdnew.video.PUSH_CMD");
        intent.putExtra("cmd", "cmd_client");
        // Receivers read the id from the "clientId" extra, while payload messages use "payload";
        // the "cmd" extra tells the two kinds apart.
        intent.putExtra("clientId", cid);
        intent.setPackage(context.getPackageName());

        context.sendBroadcast(intent);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        String log = "onReceiveOnlineState -> online = " + online;
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        String log = "onReceiveCommandResult -> cmd = " + cmdMessage;
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String log = "onNotificationMessageArrived -> msg = " + msg;
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String log = "onNotificationMessageClicked -> msg = " + msg;
    }
}
