package app.push;

import a.b.h.a.e0;
import a.b.h.a.f0;
import a.b.h.a.g0;
import a.b.h.a.h0;
import a.b.h.a.j0;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.base.util.ApiCall;

import java.util.ArrayList;

public class PushNotifier {
    public static String clientId;
    public static BroadcastReceiver receiver;

    public static void registClient(String str) {
        String message = "registClientId userId=" + str;
        if (!(TextUtils.isEmpty(str) || TextUtils.isEmpty(clientId))) {
            StringBuilder b = ApiCall.concat("registClientId userId=", str, " clientId=");
            b.append(clientId);
            b.toString();
            ApiCall.of(PushApi.api.regist(str, clientId, "1")).a(RegistResponseConsumer.INSTANCE, RegistErrorConsumer.INSTANCE);
        }
    }

    public static void sendNotification(Context context, String str, String str2, int i, int i2, String str3) {
        if (h0.a(context).a()) {
            StringBuilder b = ApiCall.builder("sendNotification title=", str, " desc=", str2, " type=");
            b.append(i);
            b.append(" icon=");
            b.append(i2);
            b.append(" media_id=");
            b.append(str3);
            b.toString();
            if (TextUtils.isEmpty(str)) {
                str = context.getString(StringIds.push_caption);
            }
            if (TextUtils.isEmpty(str2)) {
                str2 = context.getString(StringIds.universal_app_name);
            }
            String str4 = "pdvideo://notifications";
            switch (i) {
                case 1:
                    if (!TextUtils.isEmpty(str3)) {
                        str4 = String.format("pdvideo://video/%s", str3);
                        break;
                    }
                    str4 = "";
                    break;
                case 2:
                    if (!TextUtils.isEmpty(str3)) {
                        str4 = String.format("pdvideo://tag/%s", str3);
                        break;
                    }
                    str4 = "";
                    break;
                case 3:
                    if (!TextUtils.isEmpty(str3)) {
                        str4 = String.format("pdvideo://live/%s", str3);
                        break;
                    }
                    str4 = "";
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 9:
                    break;
                default:
                    str4 = "";
                    break;
            }
            if (!TextUtils.isEmpty(str4)) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str4));
                PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 134217728);
                String str7 = "pintent=" + activity + " intent=" + intent;
                Uri defaultUri = RingtoneManager.getDefaultUri(2);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                Notification notification;
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel notificationChannel = new NotificationChannel("pdvideo", "pdvideo", 2);
                    notificationChannel.toString();
                    notificationManager.createNotificationChannel(notificationChannel);
                    notification = new Notification.Builder(context).setChannelId("pdvideo").setContentTitle(str)
                            .setContentText(str2).setShowWhen(true).setAutoCancel(true).setContentIntent(activity)
                            .setSmallIcon(PushResources.ic_launcher).build();
                } else {
                    // Builds the notification the same way the support library's compat builder does.
                    ArrayList<e0> actions = new ArrayList<>();
                    ArrayList<e0> invisibleActions = new ArrayList<>();
                    Notification template = new Notification();
                    template.when = System.currentTimeMillis();
                    template.audioStreamType = -1;
                    ArrayList<String> people = new ArrayList<>();
                    template.icon = PushResources.ic_launcher;
                    CharSequence title = f0.a(str);
                    CharSequence text = f0.a(str2);
                    template.flags |= 0x10;
                    template.sound = defaultUri;
                    template.audioStreamType = -1;
                    int sdkForAudio = Build.VERSION.SDK_INT;
                    template.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
                    new ArrayList<>();
                    Bundle extras = new Bundle();
                    Notification.Builder builder;
                    if (Build.VERSION.SDK_INT >= 26) {
                        builder = new Notification.Builder(context, (String) null);
                    } else {
                        builder = new Notification.Builder(context);
                    }
                    builder.setWhen(template.when).setSmallIcon(template.icon, template.iconLevel)
                            .setContent(template.contentView).setTicker(template.tickerText, null)
                            .setVibrate(template.vibrate)
                            .setLights(template.ledARGB, template.ledOnMS, template.ledOffMS)
                            .setOngoing((template.flags & 2) != 0).setOnlyAlertOnce((template.flags & 8) != 0)
                            .setAutoCancel((template.flags & 0x10) != 0).setDefaults(template.defaults)
                            .setContentTitle(title).setContentText(text).setContentInfo(null).setContentIntent(activity)
                            .setDeleteIntent(template.deleteIntent)
                            .setFullScreenIntent(null, (template.flags & 0x80) != 0).setLargeIcon((Bitmap) null)
                            .setNumber(0).setProgress(0, 0, false);
                    int sdkForSubText = Build.VERSION.SDK_INT;
                    builder.setSubText(null).setUsesChronometer(false).setPriority(2);
                    for (e0 action : actions) {
                        int sdkForAction = Build.VERSION.SDK_INT;
                        int icon = action.f;
                        CharSequence actionTitle = action.g;
                        PendingIntent actionIntent = action.h;
                        Notification.Action.Builder actionBuilder = new Notification.Action.Builder(icon, actionTitle, actionIntent);
                        j0[] remoteInputs = action.b;
                        if (remoteInputs != null) {
                            RemoteInput[] inputs = new RemoteInput[remoteInputs.length];
                            if (remoteInputs.length > 0) {
                                j0 remoteInput = remoteInputs[0];
                                throw null;
                            }
                            for (RemoteInput input : inputs) {
                                actionBuilder.addRemoteInput(input);
                            }
                        }
                        Bundle actionExtras = action.a;
                        Bundle actionBundle;
                        if (actionExtras != null) {
                            actionBundle = new Bundle(actionExtras);
                        } else {
                            actionBundle = new Bundle();
                        }
                        actionBundle.putBoolean("android.support.allowGeneratedReplies", action.c);
                        if (Build.VERSION.SDK_INT >= 24) {
                            actionBuilder.setAllowGeneratedReplies(action.c);
                        }
                        actionBundle.putInt("android.support.action.semanticAction", action.e);
                        if (Build.VERSION.SDK_INT >= 28) {
                            actionBuilder.setSemanticAction(action.e);
                        }
                        actionBundle.putBoolean("android.support.action.showsUserInterface", action.a());
                        actionBuilder.addExtras(actionBundle);
                        builder.addAction(actionBuilder.build());
                    }
                    int sdkForShowWhen = Build.VERSION.SDK_INT;
                    builder.setShowWhen(true);
                    int sdkForLocalOnly = Build.VERSION.SDK_INT;
                    builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
                    int sdkForCategory = Build.VERSION.SDK_INT;
                    builder.setCategory(null).setColor(0).setVisibility(0).setPublicVersion(null)
                            .setSound(template.sound, template.audioAttributes);
                    for (String person : people) {
                        builder.addPerson(person);
                    }
                    Bundle builderExtras;
                    if (invisibleActions.size() > 0) {
                        builderExtras = new Bundle();
                        Bundle carExtensions = builderExtras.getBundle("android.car.EXTENSIONS");
                        if (carExtensions == null) {
                            carExtensions = new Bundle();
                        }
                        Bundle invisibleBundle = new Bundle();
                        for (int index = 0; index < invisibleActions.size(); index++) {
                            invisibleBundle.putBundle(Integer.toString(index), g0.a(invisibleActions.get(index)));
                        }
                        carExtensions.putBundle("invisible_actions", invisibleBundle);
                        if (builderExtras == null) {
                            builderExtras = new Bundle();
                        }
                        builderExtras.putBundle("android.car.EXTENSIONS", carExtensions);
                        extras.putBundle("android.car.EXTENSIONS", carExtensions);
                    } else {
                        builderExtras = null;
                    }
                    if (Build.VERSION.SDK_INT >= 24) {
                        builder.setExtras(builderExtras).setRemoteInputHistory((CharSequence[]) null);
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        builder.setBadgeIconType(0).setShortcutId(null).setTimeoutAfter(0L).setGroupAlertBehavior(0);
                        if (!TextUtils.isEmpty(null)) {
                            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                        }
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 26) {
                        notification = builder.build();
                    } else if (sdkInt >= 24) {
                        notification = builder.build();
                    } else {
                        builder.setExtras(extras);
                        notification = builder.build();
                    }
                    int sdkAfterBuild = Build.VERSION.SDK_INT;
                }
                notificationManager.notify((int) System.currentTimeMillis(), notification);
            }
        }
    }
}
