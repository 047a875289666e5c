// Stand-in for Firebase Messaging (a push service, not rebuilt here), under the name the app calls:
// the listener told when a task succeeds.
package d.c.b.b.i;

public interface e_2 {
    void c(Object result);
}
