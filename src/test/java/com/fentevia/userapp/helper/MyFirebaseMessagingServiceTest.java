/*
 * Uses Robolectric to check that MyFirebaseMessagingService turns one data message into one
 * notification. The service is built and created, then fed a message whose title and body hold
 * HTML markup. The shadow of the system NotificationManager is then read to see what was posted.
 */
package com.fentevia.userapp.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.fentevia.userapp.view.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushMessageIsShownAsPlainTextAndOpensMainActivity() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The message carries only data fields, title and body, with no notification payload.
        service.onMessageReceived(new RemoteMessage.Builder("123@gcm.googleapis.com")
                .addData("title", "<b>New</b> paper")
                .addData("body", "Read it &amp; enjoy")
                .build());

        ShadowNotificationManager notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        // One message must post exactly one notification.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        // These expected texts show the markup is rendered to plain text: the <b> tags are dropped
        // and &amp; is decoded to &.
        assertEquals("New paper", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read it & enjoy", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // contentIntent is a PendingIntent. Its shadow returns the Intent it wraps, whose
        // component must name MainActivity, so tapping the notification opens that activity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
