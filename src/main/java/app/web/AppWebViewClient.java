/*
 * A WebViewClient whose constructor does nothing with its Slot66 argument and whose onPageStarted
 * only defers to the default behaviour.
 */
package app.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import th.sample.converter.Slot66;

public class AppWebViewClient extends WebViewClient {
    public AppWebViewClient(Slot66 slot) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
