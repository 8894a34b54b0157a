package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for a Firestore collection: get() reads its documents from the data file, in id order.
 */
public class CollectionReference {
    private final String name;

    CollectionReference(String name) {
        this.name = name;
    }

    public Task<QuerySnapshot> get() {
        try {
            String path = System.getProperty("firestore.data", "stubs/firestore.json");
            JSONObject collection = new JSONObject(new String(Files.readAllBytes(Paths.get(path)),
                    StandardCharsets.UTF_8)).optJSONObject(name);
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            if (collection != null) {
                TreeSet<String> ids = new TreeSet<>();
                for (Iterator<String> keys = collection.keys(); keys.hasNext(); ) {
                    ids.add(keys.next());
                }
                for (String id : ids) {
                    documents.add(new QueryDocumentSnapshot(id, collection.getJSONObject(id)));
                }
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
