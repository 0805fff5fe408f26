package dorrebex.helpkidscope;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {
    WebView webView;

    public void BackHome(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        getSupportActionBar().hide();


        webView = findViewById(R.id.webViewa);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/about.html");

        // Returning true for every URL keeps the WebView on the bundled page. Phone links open the
        // dialer where there is one, web links open in an outside app, and any other link is only
        // logged.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No dialer, as on a tablet: the link does nothing.
                    }


            } else if(url.startsWith("http:") || url.startsWith("https:")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

            } else if(url.contains("ready.gov")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }

                // This runs for every link, including those handed off to another app.
                Log.e("URL","URL "+url);
                return true;
            }
        });

    }
}
