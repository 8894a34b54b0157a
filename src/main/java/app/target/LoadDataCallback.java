package app.target;

import c.c.a.b.m.c_2;
import c.c.a.b.m.h_2;
import c.c.c.x.q;
import c.c.c.x.r;

import java.util.ArrayList;
import java.util.Objects;

import th.dalrotia.gameeasygigi.LoadDataActivity;

/**
 * Runs when the query behind task finishes. features is reset only when task.d() is true, but the
 * listener is told either way, so a false result leaves the previous features list in place.
 */
public class LoadDataCallback implements c_2<r> {
    public final LoadDataActivity.ConfigLoader listener;

    public LoadDataCallback(LoadDataActivity.ConfigLoader listener) {
        this.listener = listener;
    }
    @Override
    public void a(h_2<r> task) {
        if (task.d()) {

            // A new list is created on each true result, so a list taken from an earlier load is
            // not refilled by this one.
            LoadDataActivity.features = new ArrayList<>();

            // A null task.b() throws NullPointerException here.
            for (q document : Objects.requireNonNull(task.b())) {
                boolean hasDocument = document.c_4 != null;
                if (hasDocument) {
                    String title = document.a("title", String.class);
                    // Documents without a type count as "feature".
                    String type = document.a("type", String.class) != null ? document.a("type", String.class) : "feature";

                    // Handle "register" type separately to store in cachedExtras
                    if (Objects.equals(type, "register")) {
                        // If several documents have type "register", the last one wins.
                        // registrationConfig.registerDetails holds this same array.
                        LoadDataActivity.cachedExtras = new String[]{
                                document.a("title", String.class),      // registerDetails[0]
                                document.a("detail", String.class),     // registerDetails[1]
                                document.a("pic", String.class)         // registerDetails[2]
                        };
                        LoadDataActivity.registrationConfig.registerDetails = LoadDataActivity.cachedExtras ;
                    } else {
                        // Store all other documents in features list
                        if (title != null)
                            LoadDataActivity.features.add(new LoadDataActivity.FeatureItem(
                                    document.a("title", String.class),
                                    document.a("detail", String.class),
                                    document.a("pic", String.class)
                            ));
                    }
                }
            }
        }

        // Notify the listener if a callback is available
        if (listener.callback != null) {
            listener.callback.onLoaded();
        }
    }
}
