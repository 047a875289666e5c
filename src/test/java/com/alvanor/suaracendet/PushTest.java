/*
 * Starts AppFirebaseMessagingService under Robolectric with the same intents the messaging base
 * service routes by action: a message action, whose string extras become the message data, and a
 * new-token action. The message tests read back the first notification posted to the shadowed
 * NotificationManager. The token test reads the topics recorded on the FirebaseMessaging
 * singleton.
 */
package com.alvanor.suaracendet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alvanor.suaracendet.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import d.c.d.c_2;

/** Push messages, delivered to the app's service as the host delivers them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * create() and then startCommand(0, 1) run onStartCommand, which passes the extras to e() or
     * the token to g() according to the action. If nothing was posted, get(0) throws
     * IndexOutOfBoundsException, so the test errors rather than failing an assertion.
     */
    Notification deliver(Intent intent) {
        Robolectric.buildService(AppFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void aMessageBecomesANotificationThatOpensTheStartScreen() {
        Notification notification = deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("title", "Suara baru").putExtra("message", "Dengarkan sekarang"));
        assertEquals("Suara baru", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Dengarkan sekarang", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("myAppChannel", notification.getChannelId());
        // The content intent must target SplashActivity, so tapping the notification opens the
        // start screen.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsShowTheAppName() {
        // This test sends empty "title" and "body" extras and expects both the notification title
        // and text to be the app name.
        Notification notification = deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("title", "").putExtra("body", ""));
        assertEquals("Suara Cendet", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Suara Cendet", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aNewTokenSubscribesToTheTopic() {
        // Clearing the static instance makes getInstance build a fresh object. Topics subscribed
        // in an earlier test in the same JVM then cannot satisfy the check below.
        FirebaseMessaging.instance = null;
        Robolectric.buildService(AppFirebaseMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-1")).create().startCommand(0, 1);
        // Topics.o adds each subscribed topic to f.subscribed, so this checks that handling the
        // new token subscribed to this topic.
        assertTrue(FirebaseMessaging.getInstance(c_2.b()).f.subscribed.contains("SoundMachineApp"));
    }
}
