package th.dalrotia.gameeasygigi;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher would and prints the screen that it opens: which activity is in
 * front and the texts of its visible views. -Dcountry=th makes the phone a Thai one.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        if ("th".equals(System.getProperty("country"))) {
            Host.thaiPhone();
        }
        Activity front = Host.launch();
        Host.idleUntil(() -> false);
        System.out.println("In front: " + front.getClass().getName());
        print(front.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
