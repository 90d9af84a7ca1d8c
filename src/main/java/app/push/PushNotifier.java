/*
 * Holds the process-wide push client id and turns push data into server registration and system
 * notifications. PushReceiver sets clientId and calls registClient when the id changes, and the
 * login listener calls registClient on login; registration does nothing until both a user id and a
 * client id are known. sendNotification builds a VIEW deep link from the message type and media
 * id, wraps it in a PendingIntent and posts a notification, creating a channel first on API 26 and
 * above.
 */
package app.push;

import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.common.ApiCall;

public class PushNotifier {
    /**
     * Set by PushReceiver when the push service reports a new id; while it is null or empty,
     * registration and unbind are skipped.
     */
    public static String clientId;
    public static BroadcastReceiver receiver;

    public static void registClient(String str) {
        String message = "registClientId userId=" + str;
        // Example: with userId "42" and clientId still null, the condition fails and no request is
        // made.
        if (!(TextUtils.isEmpty(str) || TextUtils.isEmpty(clientId))) {
            StringBuilder b = ApiCall.concat("registClientId userId=", str, " clientId=");
            b.append(clientId);
            b.toString();
            ApiCall.of(PushApi.api.regist(str, clientId, "1")).subscribe(RegistResponseConsumer.INSTANCE, RegistErrorConsumer.INSTANCE);
        }
    }

    /**
     * Parameters in order are title, description, message type, icon type (only logged) and media
     * id; nothing is posted when the user has disabled notifications for the app.
     */
    public static void sendNotification(Context context, String str, String str2, int i, int i2, String str3) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            StringBuilder b = ApiCall.builder("sendNotification title=", str, " desc=", str2, " type=");
            b.append(i);
            b.append(" icon=");
            b.append(i2);
            b.append(" media_id=");
            b.append(str3);
            b.toString();
            // Empty title and text fall back to string resources, so a payload with neither still
            // shows readable text.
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
            // An empty link means no notification is shown at all.
            if (!TextUtils.isEmpty(str4)) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str4));
                PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 134217728);
                String str7 = "pintent=" + activity + " intent=" + intent;
                Uri defaultUri = RingtoneManager.getDefaultUri(2);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                Notification notification;
                // API 26 and later require a channel; calling createNotificationChannel again with
                // the same id does not add a duplicate, so creating it on every call is harmless.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel notificationChannel = new NotificationChannel("pdvideo", "pdvideo", 2);
                    notificationChannel.toString();
                    notificationManager.createNotificationChannel(notificationChannel);
                    notification = new Notification.Builder(context).setChannelId("pdvideo").setContentTitle(str)
                            .setContentText(str2).setShowWhen(true).setAutoCancel(true).setContentIntent(activity)
                            .setSmallIcon(PushResources.ic_launcher).build();
                } else {
                    // Before API 26 the channel id has no effect, so sound and priority are set on
                    // the builder instead.
                    notification = new NotificationCompat.Builder(context, "pdvideo").setWhen(System.currentTimeMillis())
                            .setSmallIcon(PushResources.ic_launcher).setAutoCancel(true).setSound(defaultUri)
                            .setContentTitle(str).setContentText(str2).setContentIntent(activity)
                            .setPriority(NotificationCompat.PRIORITY_MAX).setShowWhen(true).build();
                }
                // The current time truncated to int serves as the id, so successive notifications
                // normally get distinct ids and do not replace one another.
                notificationManager.notify((int) System.currentTimeMillis(), notification);
            }
        }
    }
}
