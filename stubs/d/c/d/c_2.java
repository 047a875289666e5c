// Stand-in for Firebase Messaging (a push service, not rebuilt here), under the name the app calls:
// the app's Firebase instance.
package d.c.d;

public class c_2 {
    public static c_2 instance;

    public static c_2 b() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
