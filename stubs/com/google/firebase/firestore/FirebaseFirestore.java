package com.google.firebase.firestore;

/**
 * Stand-in for Firebase Firestore, which can't be had here: the documents come from a JSON file,
 * {collection: {documentId: {field: value}}}, named by the system property firestore.data
 * (by default stubs/firestore.json) and read anew at each query.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /**
     * Needs no initialized Firebase app, unlike Firestore, which throws then.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(name);
    }
}
