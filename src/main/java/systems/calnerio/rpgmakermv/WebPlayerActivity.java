/*
 * Runs the bundled web game in a WebView loaded from app assets, with build flags setting the URL
 * options and whether Back quits.
 */
package systems.calnerio.rpgmakermv;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        setContentView(webView);

        // Each option begins with &, e.g. "&canvas&showfps"; with no flags set this is empty.
        String options = (BuildConfig.FORCE_CANVAS ? "&canvas" : "")
                + (BuildConfig.FORCE_NO_AUDIO ? "&noaudio" : "")
                + (BuildConfig.SHOW_FPS ? "&showfps" : "");
        // The first & becomes ?, giving "index.html?canvas&showfps"; empty options leave the bare
        // URL.
        webView.loadUrl("file:///android_asset/www/index.html" + options.replaceFirst("&", "?"));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does nothing while the flag is off.
        if (BuildConfig.BACK_BUTTON_QUITS) {
            finish();
        }
    }
}
