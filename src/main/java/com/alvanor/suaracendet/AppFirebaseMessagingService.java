/*
 * Turns each message handled by e into a system notification that opens SplashActivity. In g, it
 * obtains the FirebaseMessaging instance and passes it a k built from "SoundMachineApp". e reads
 * title and body from the key-value map returned by b() and keeps them in the messageTitle and
 * messageBody fields. It then creates a high-importance channel on API 26 and up, builds a
 * PendingIntent carrying the texts, and posts the notification. Any failure while building or
 * posting is printed, and no notification appears.
 */
package com.alvanor.suaracendet;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alvanor.suaracendet.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import d.c.b.b.i.e_2;
import d.c.d.c_2;
import d.c.d.v.k;
import d.c.d.v.v;

import java.util.Map;
import java.util.Random;

public class AppFirebaseMessagingService extends FirebaseMessagingService {
    public String messageBody = "";
    public String messageTitle = "";
    public String channelId = "myAppChannel";
    public String channelName = "myAppChannel";

    @SuppressLint("WrongThread")
    @Override
    public void e(v remoteMessage) {

        // Reset on every call, because a message lacking "title" or "body" would otherwise show
        // the text left by the previous message.
        messageBody = "";
        messageTitle = "";
        String version = null;
        String action = null;
        // Check if message contains a data payload.
        if (remoteMessage.b().size() > 0) {
            Log.d("FCMService: onMessage", new StringBuilder("Message data payload: ").append(remoteMessage.b()).toString());

            for (Map.Entry<String, String> entry : remoteMessage.b().entrySet()) {
                Log.d("message data", entry.getKey() + "  " + entry.getValue());
                // Both "message" and "body" fill messageBody, so if the map holds both, whichever
                // the iteration reaches last wins.
                switch (entry.getKey()) {
                    case "message":
                    case "body":
                        messageBody = entry.getValue();
                        break;
                    case "title":
                        messageTitle = entry.getValue();
                        break;
                    case "action":
                        action = entry.getValue();
                        break;
                    case "version":
                        version = entry.getValue();
                        break;


                    default:
                        break;
                }
            }

        }

        try {
            Bundle bundle = new Bundle();
            bundle.putString("title", messageTitle);
            bundle.putString("message", messageBody);
            Intent intent = new Intent(this, SplashActivity.class);
            // NEW_TASK is needed because a service, not an activity, starts the screen; CLEAR_TOP
            // closes activities above an existing SplashActivity in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            // nextInt(5001) yields 0 to 5000, so the request code falls in 5000 to 10000; with
            // FLAG_UPDATE_CURRENT a repeated code reuses the earlier PendingIntent and overwrites
            // its extras with this message's.
            int notificationId = new Random().nextInt(5001) + 5000;
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);


            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String notificationChannelId = this.channelId;

            // Channels exist only from API 26; creating one whose id is already registered does
            // not change its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(notificationChannelId, this.channelName ,NotificationManager.IMPORTANCE_HIGH);
                channel.setLightColor(Color.GREEN);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setAutoCancel(true);
            // An empty title falls back to the app name, as an empty body does below.
            builder.setContentTitle(messageTitle.isEmpty()?getString(R.string.app_name):messageTitle);
            // Expanded text style, attached to the builder only if not already set
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(messageBody.isEmpty()?getString(R.string.app_name):messageBody);
            builder.setStyle(bigTextStyle);
            builder.setContentText(messageBody.isEmpty()?getString(R.string.app_name):messageBody);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentIntent(pendingIntent);
            // The pattern waits 1000 ms, then vibrates for 1000 ms.
            builder.setVibrate(new long[]{1000, 1000});
            // This is a second, independent draw in 5000 to 10000, so messages usually post
            // separate notifications rather than replace one with the same id.
            int notifyID = new Random().nextInt(5001) + 5000;

            notificationManager.notify(notifyID, builder.build());


        } catch (Exception ex) {
            // The failure is only printed, and this message then shows nothing.
            ex.printStackTrace();
        }

    }


    @Override
    public void g(String s) {
        FirebaseMessaging instance;
        // The instance is fetched while holding the FirebaseMessaging class lock; the call chain
        // on its f field runs after the lock is released.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(c_2.b());
        }
        // The callback passed to d only logs a line when its c method runs.
        instance.f.o(new k("SoundMachineApp")).d(new e_2() {
            @Override
            public void c(Object o) {
                Log.d("success", "success topic register");
            }
        });

    }

}
