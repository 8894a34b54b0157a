package th.sample.converter;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.web.AppWebViewClient;

/**
 * Shows the page whose address comes in the URL extra.
 */
public class Slot66 extends AppCompatActivity {
    public static final String URL = "url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new AppWebViewClient(this));
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
