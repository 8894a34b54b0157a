package th.dalrotia.gameeasygigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.web.AppWebViewClient;
import th.sample.converter.Slot66;

/**
 * The registration screen and the web page, reached as a Thai phone that has seen the tour reaches
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private Activity front;

    @Before
    public void launch() {
        Host.thaiPhone();
        Host.settings(Host.SETTINGS);
        RuntimeEnvironment.getApplication().getSharedPreferences("66Converter", Context.MODE_PRIVATE)
                .edit().putBoolean("feature", true).commit();
        front = Host.launch();
    }

    private String text(int id) {
        return ((TextView) front.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSettingsAndPutsPictureOnButton() {
        assertTrue(front instanceof RegisterActivity);
        assertEquals("Title", text(R.id.registerTitle));
        assertEquals("Subtitle", text(R.id.registerSubtitle));
        assertEquals("Sign up", text(R.id.registerDetailTitle));
        assertEquals("Today", text(R.id.registerDetail));
        Button buttonLine = front.findViewById(R.id.buttonLine);
        assertEquals("Join", buttonLine.getText().toString());
        assertTrue(Host.idleUntil(() -> buttonLine.getCompoundDrawables()[0] != null));
    }

    @Test
    public void buttonOpensThePageFromSettings() {
        front.findViewById(R.id.buttonLine).performClick();
        Activity page = Host.follow(front);
        assertTrue(page instanceof Slot66);
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(webView).getWebViewClient() instanceof AppWebViewClient);
        assertEquals("https://example.com/join", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backWhileThePictureIsFetchedLoadsNothingIntoTheClosedScreen() {
        Robolectric.buildActivity(RegisterActivity.class).create().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
