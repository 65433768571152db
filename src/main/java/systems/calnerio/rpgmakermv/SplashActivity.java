/*
 * Shows a one-time notice dialog on first launch and otherwise goes straight to WebPlayerActivity.
 * A default-preferences flag, isFirstRun, records acceptance: agreeing clears it and opens the
 * player, while refusing only closes the activity, so the dialog appears again on the next launch.
 * Tapping the policy title in the dialog opens PrivacyPolicyActivity on top without closing this
 * screen.
 */
package systems.calnerio.rpgmakermv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class SplashActivity extends Activity {

    /**
     * Set in firstRun and reused later by the agree handler to write the flag.
     */
    private SharedPreferences sharedPreferences;

    static {
        System.loadLibrary("gmecodec");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        firstRun();
    }

    private void firstRun() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so a fresh install with no stored value shows the notice.
        boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);

        if (isFirstRun) {
            showUserNoticeDialog();
        } else {
            startActivity(new Intent(this, WebPlayerActivity.class));
            // Finishing removes the splash from the back stack, so Back in the player does not
            // return here.
            finish();
        }
    }

    private void showUserNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("用户须知");

        SpannableString spannableString = new SpannableString("欢迎使用本应用！为了保护您的隐私和使用安全，请您务必仔细阅读我们的《隐私政策》如您同意，请点击同意开始接受我们的服务");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 处理点击事件
                openPrivacyPolicy();
            }
        };

        // Offsets 33 to 39 (end exclusive) cover the six characters 《隐私政策》, since 8 + 14 + 11
        // characters come before them; any edit to the message text needs these offsets updated.
        spannableString.setSpan(clickableSpan, 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView messageView = new TextView(this);
        messageView.setText(spannableString);
        // Without LinkMovementMethod the clickable span never receives taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        int padding = (int) getResources().getDimension(R.dimen.dp_25);
        messageView.setPadding(padding, 0, padding, 0);

        builder.setView(messageView);

        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isFirstRun", false);
                // apply writes to disk asynchronously, but the in-memory value changes at once.
                editor.apply();

                Intent intent = new Intent(SplashActivity.this, WebPlayerActivity.class);
                startActivity(intent);
                finish();
            }
        });

        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        // Back and outside taps cannot dismiss the dialog, so the user must choose a button.
        builder.setCancelable(false);
        builder.show();
    }


    private void openPrivacyPolicy() {
        Intent intent = new Intent(SplashActivity.this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }
}
