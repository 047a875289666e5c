// Stand-in for Firebase Messaging (a push service, not rebuilt here), under the name the app calls:
// a subscription to a topic.
package d.c.d.v;

public class k {
    public final String topic;

    public k(String topic) {
        this.topic = topic;
    }
}
