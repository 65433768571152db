/*
 * Robolectric tests of the splash screen's first-run dialog: its positive button saves isFirstRun
 * as false and starts the web player, its negative button quits without saving, and its message
 * links to the policy screen. Helpers chain launch, tap and open, and each test reads the state
 * the previous step left.
 */
package systems.calnerio.rpgmakermv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity splash;

    private AlertDialog launch() {
        // Clearing recorded dialogs first means a null result proves this launch showed none.
        ShadowAlertDialog.reset();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs work posted by the click before assertions read state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> activity) {
        // Checks that the next started intent targets the expected class, then builds that
        // activity from the same intent.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void agreeingOpensThePlayerAndIsRemembered() {
        tap(launch(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("isFirstRun", true));
        assertTrue(splash.isFinishing());

        WebPlayerActivity player = open(WebPlayerActivity.class);
        WebView webView = (WebView) shadowOf(player).getContentView();
        // The bare URL holds only while the canvas, no-audio and FPS flags are all off in the
        // tested build.
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        player.onBackPressed();
        // Passes only when BACK_BUTTON_QUITS is true in the tested build.
        assertTrue(player.isFinishing());

        // With isFirstRun now false, a relaunch shows no dialog and goes straight to the player.
        assertNull(launch());
        open(WebPlayerActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingQuitsAndAsksAgain() {
        tap(launch(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Refusal stored nothing, so the next launch asks again.
        assertNotNull(launch());
    }

    @Test
    public void policyLinkOpensThePolicy() {
        TextView message = (TextView) shadowOf(launch()).getView();
        Spanned text = (Spanned) message.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(message);

        PrivacyPolicyActivity policy = open(PrivacyPolicyActivity.class);
        assertEquals("隐私政策", policy.getTitle());
        assertTrue(((TextView) shadowOf(policy).getContentView()).getText().toString().contains("不收集"));
    }
}
