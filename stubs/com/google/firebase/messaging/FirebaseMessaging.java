// Stand-in for Firebase Messaging (a push service, not rebuilt here), under the name the app calls:
// one instance per app; f keeps the topics subscribed. f.o(k) subscribes, then d() calls the
// success listener.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

import d.c.b.b.i.e_2;
import d.c.d.c_2;
import d.c.d.v.k;

public class FirebaseMessaging {
    public static FirebaseMessaging instance;

    public final Topics f = new Topics();

    public static FirebaseMessaging getInstance(c_2 app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public static class Topics {
        public final Set<String> subscribed = new LinkedHashSet<String>();

        public Topics o(k subscription) {
            subscribed.add(subscription.topic);
            return this;
        }

        public void d(e_2 listener) {
            listener.c(this);
        }
    }
}
