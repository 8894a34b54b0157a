package th.dalrotia.gameeasygigi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part under Robolectric: starts the launcher activity as Android would, runs the
 * main looper, and brings to the front each activity that the one in front starts.
 */
public final class Host {

    /** Remote settings as the tests' Firestore holds them. */
    public static final String SETTINGS = "{\"ksg\": {\"huzzah\": {\"gunmen\": true, \"isg\": \"Title|Subtitle\","
            + " \"exalux\": \"https://example.com/join\", \"arm\": true, \"heyday\": \"Join\","
            + " \"rating\": \"a[b]c\", \"prod\": \"p\"}},"
            + " \"feature\": {\"f1\": {\"title\": \"One\", \"detail\": \"First\", \"pic\": \"feature1.png\"},"
            + " \"f2\": {\"title\": \"Two\", \"detail\": \"Second\", \"pic\": \"feature2.png\"},"
            + " \"reg\": {\"type\": \"register\", \"title\": \"Sign up\", \"detail\": \"Today\","
            + " \"pic\": \"register.png\"}}}";

    /** Points the Firestore stand-in at a file holding json. */
    public static void settings(String json) {
        try {
            File file = File.createTempFile("firestore", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            System.setProperty("firestore.data", file.getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Gives the phone SIM and network country th and the th_TH locale. */
    public static void thaiPhone() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("th");
        shadowOf(telephony).setNetworkCountryIso("th");
        RuntimeEnvironment.setQualifiers("th-rTH");
        Locale.setDefault(new Locale("th", "TH"));
    }

    /** Starts the launcher activity and returns the activity in front once the screen settles. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return follow(start(launcher));
    }

    /** Runs the main looper until front starts no more activities; returns the one in front. */
    public static Activity follow(Activity front) {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next == null) {
                break;
            }
            front = start(next);
        }
        return front;
    }

    /** Runs the main looper, with short pauses for other threads, until done holds or 5 s pass. */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
