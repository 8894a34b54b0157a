package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for a Storage path: its download address is the file:// Uri of that path in the
 * storage folder.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return new StorageReference(path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /**
     * A missing file fails with FileNotFoundException, unlike Firebase Storage's StorageException,
     * and the task is already complete.
     */
    public Task<Uri> getDownloadUrl() {
        File file = new File(System.getProperty("firebase.storage", "stubs/storage"), path).getAbsoluteFile();
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException(path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
