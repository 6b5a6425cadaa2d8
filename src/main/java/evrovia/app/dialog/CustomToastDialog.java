/*
 * Shows a title and a gold amount in the toast layout; the constructor keeps both strings and
 * initView copies them into the two text views that CustomToastDialog_ViewBinding assigns.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import evrovia.app.R;

public class CustomToastDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    String title;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    String gold;

    public CustomToastDialog(@NonNull Context context, String title, String gold) {
        super(context);
        this.title = title;
        this.gold = gold;
    }

    @Override
    protected void initView(View view) {
        tv_title.setText(title);
        tv_gold.setText(gold);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_toast;
    }
}
