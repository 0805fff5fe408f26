package dorrebex.helpkidscope;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class License extends AppCompatActivity {

    WebView webView;
    Toolbar toolbar;
    TextView descView;

    /**
     * Starts MainActivity without flags, so a new home screen is placed on top of this one.
     */
    public void BackHome(View view) {
        Intent gobackToHome = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(gobackToHome);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        getSupportActionBar().hide();
        webView = findViewById(R.id.webViewa);
        toolbar = findViewById(R.id.toolbar_about);
        descView = toolbar.findViewById(R.id.tvDesc);
        descView.setText("License Agreement");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/indemnity.html");
        // shouldOverrideUrlLoading always returns true, so the WebView never leaves the local
        // agreement page. tel links open the dialer where there is one and http or https links open
        // an external app. Any other link is only logged.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i;
                if (url.startsWith("tel:")) {
                    i = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // No dialer, as on a tablet: the link does nothing.
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } else if (url.contains("ready.gov")) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
                Log.e("URL", "URL " + url);
                return true;
            }
        });
    }
}
