/*
 * Shows a fixed privacy-policy message as this screen's only content, in a TextView padded evenly
 * on all sides.
 */
package systems.calnerio.rpgmakermv;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("隐私政策");

        TextView policyView = new TextView(this);
        policyView.setText("本应用不收集、不发送您的任何信息。\n您的同意设置和游戏存档只保存在本设备上。");
        // getDimension yields a float pixel size, and the cast truncates it.
        int padding = (int) getResources().getDimension(R.dimen.dp_25);
        policyView.setPadding(padding, padding, padding, padding);
        setContentView(policyView);
    }
}
