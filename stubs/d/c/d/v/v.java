// Stand-in for Firebase Messaging (a push service, not rebuilt here), under the name the app calls:
// a push message; b() is its data, the string values it carries.
package d.c.d.v;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class v {
    public final Map<String, String> data = new HashMap<String, String>();

    public v(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    data.put(key, extras.getString(key));
                }
            }
        }
    }

    public Map<String, String> b() {
        return data;
    }
}
