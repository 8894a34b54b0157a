package th.dalrotia.gameeasygigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import th.sample.converter.SplashActivity;

/**
 * The launch screen as the launcher starts it: the three routes and the feature tour.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadDataActivityTest {

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("66Converter", Context.MODE_PRIVATE);
    }

    @Test
    public void otherPhoneOpensConverterCountsLaunchAndLogsLocale() {
        Host.settings(Host.SETTINGS);
        Activity front = Host.launch();
        assertTrue(front instanceof SplashActivity);
        assertEquals(1, preferences().getInt("count", 0));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("LottoLocale data=N,")));
        Host.launch();
        assertEquals(2, preferences().getInt("count", 0));
    }

    @Test
    public void thaiPhoneTakesConverterWhenSwitchedOffOrWithoutThaiSim() {
        Host.thaiPhone();
        Host.settings(Host.SETTINGS.replace("\"gunmen\": true", "\"gunmen\": false"));
        assertTrue(Host.launch() instanceof SplashActivity);

        Host.settings(Host.SETTINGS);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("us");
        assertTrue(Host.launch() instanceof SplashActivity);
    }

    @Test
    public void thaiPhoneTakesTheTourThenRegistration() {
        Host.thaiPhone();
        Host.settings(Host.SETTINGS);
        Activity front = Host.launch();
        assertTrue(front instanceof LoadDataActivity);
        assertEquals(View.VISIBLE, front.findViewById(R.id.featurePanel).getVisibility());
        assertEquals(View.GONE, front.findViewById(R.id.preload).getVisibility());

        ViewPager pager = front.findViewById(R.id.view_pager);
        Button next = front.findViewById(R.id.btn_next);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) front.findViewById(R.id.layoutDots)).getChildCount());
        View page = pager.getChildAt(0);
        assertEquals("One", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("First", ((TextView) page.findViewById(R.id.description)).getText().toString());
        ImageView image = page.findViewById(R.id.image);
        assertTrue(Host.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable));
        assertEquals("ตกลง", next.getText().toString());

        next.performClick();
        Host.idleUntil(() -> false);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("สมัครเลย", next.getText().toString());
        assertNull(shadowOf(front).getNextStartedActivity());

        next.performClick();
        assertTrue(preferences().getBoolean("feature", false));
        assertTrue(Host.follow(front) instanceof RegisterActivity);
        assertTrue(front.isFinishing());
    }

    @Test
    public void closeEndsTheTour() {
        Host.thaiPhone();
        Host.settings(Host.SETTINGS);
        Activity front = Host.launch();
        front.findViewById(R.id.bt_close).performClick();
        assertTrue(front.isFinishing());
        assertNull(shadowOf(front).getNextStartedActivity());
    }

    @Test
    public void thaiPhoneGoesStraightToRegistrationWhenTourSeenOrEmpty() {
        Host.thaiPhone();
        Host.settings(Host.SETTINGS);
        preferences().edit().putBoolean("feature", true).commit();
        assertTrue(Host.launch() instanceof RegisterActivity);

        preferences().edit().putBoolean("feature", false).commit();
        Host.settings(Host.SETTINGS.replaceAll("\"f[12]\": \\{[^}]*\\},", ""));
        assertTrue(Host.launch() instanceof RegisterActivity);
    }

    @Test
    public void missingOrUnreadableSettingsOpenTheConverter() {
        // As in a new process, where no settings were read before.
        LoadDataActivity.registrationConfig = null;
        LoadDataActivity.flagEnabled = false;
        Host.settings(Host.SETTINGS.replaceAll("\"huzzah\": \\{[^}]*\\}", ""));
        assertTrue(Host.launch() instanceof SplashActivity);

        System.setProperty("firestore.data", "missing.json");
        assertTrue(Host.launch() instanceof SplashActivity);
    }

    @Test
    public void closeWhileAPictureIsFetchedLoadsNothingIntoTheClosedTour() {
        Host.thaiPhone();
        Host.settings(Host.SETTINGS.replace("\"reg\":",
                "\"f3\": {\"title\": \"Three\", \"detail\": \"Third\", \"pic\": \"feature1.png\"}, \"reg\":"));
        ActivityController<LoadDataActivity> controller = Robolectric.buildActivity(LoadDataActivity.class).setup();
        LoadDataActivity front = controller.get();
        front.findViewById(R.id.btn_next).performClick();
        front.findViewById(R.id.bt_close).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
