package com.google.firebase.firestore;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a Firestore document: its id and the fields of its JSON object.
 */
public class QueryDocumentSnapshot {
    private final String id;
    private final JSONObject fields;

    QueryDocumentSnapshot(String id, JSONObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return fields != null;
    }

    /**
     * Nested values stay JSONObject or JSONArray and nulls stay JSONObject.NULL, unlike Firestore,
     * which gives maps, lists and null.
     */
    public Map<String, Object> getData() {
        Map<String, Object> data = new TreeMap<>();
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, fields.opt(key));
        }
        return data;
    }

    public <T> T get(String field, Class<T> type) {
        Object value = fields.opt(field);
        return value == null || value == JSONObject.NULL ? null : type.cast(value);
    }

    public String getString(String field) {
        return get(field, String.class);
    }
}
