package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage, which can't be had here: its files are those in the folder named
 * by the system property firebase.storage (by default stubs/storage).
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /**
     * Needs no initialized Firebase app, unlike Firebase Storage, which throws.
     */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
