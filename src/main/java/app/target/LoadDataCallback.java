package app.target;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Objects;

import th.dalrotia.gameeasygigi.LoadDataActivity;

/**
 * Runs when the query behind task finishes. features is reset only when task.isSuccessful() is
 * true, but the listener is told either way, so a false result leaves the previous features list
 * in place.
 */
public class LoadDataCallback implements OnCompleteListener<QuerySnapshot> {
    public final LoadDataActivity.ConfigLoader listener;

    public LoadDataCallback(LoadDataActivity.ConfigLoader listener) {
        this.listener = listener;
    }
    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {

            // A new list is created on each true result, so a list taken from an earlier load is
            // not refilled by this one.
            LoadDataActivity.features = new ArrayList<>();

            // A null task.getResult() throws NullPointerException here.
            for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                if (document.exists()) {
                    String title = document.get("title", String.class);
                    // Documents without a type count as "feature".
                    String type = document.get("type", String.class) != null ? document.get("type", String.class) : "feature";

                    // Handle "register" type separately to store in cachedExtras
                    if (Objects.equals(type, "register")) {
                        // If several documents have type "register", the last one wins.
                        // registrationConfig.registerDetails holds this same array.
                        LoadDataActivity.cachedExtras = new String[]{
                                document.get("title", String.class),      // registerDetails[0]
                                document.get("detail", String.class),     // registerDetails[1]
                                document.get("pic", String.class)         // registerDetails[2]
                        };
                        if (LoadDataActivity.registrationConfig != null)
                            LoadDataActivity.registrationConfig.registerDetails = LoadDataActivity.cachedExtras ;
                    } else {
                        // Store all other documents in features list
                        if (title != null)
                            LoadDataActivity.features.add(new LoadDataActivity.FeatureItem(
                                    document.get("title", String.class),
                                    document.get("detail", String.class),
                                    document.get("pic", String.class)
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
