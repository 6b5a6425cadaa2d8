/*
 * Shows a dialog with two choices; tapping either posts a CodedValue with code 3 and that choice's
 * text label on the default EventBus, then dismisses, so results reach subscribers rather than a
 * callback. Tapping ll_dismiss closes the dialog without posting.
 */
package evrovia.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.utils.CodedValue;

public class SelectorSexDialog extends Dialog {

    private Context context;

    public SelectorSexDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sex_dialog);
        // Binding must follow setContentView so the generated binding can find ll_dismiss in the
        // window.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // These two handlers are set directly rather than through annotations; each posts before
        // dismissing.
        findViewById(R.id.tv_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CodedValue(3, "男"));
                dismiss();
            }
        });

        findViewById(R.id.tv_woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CodedValue(3, "女"));
                dismiss();
            }
        });
    }

    @OnClick(R.id.ll_dismiss)
    public void onClick(View view){
        int viewId = view.getId();
        if (viewId == R.id.ll_dismiss){
            dismiss();
        }
    }
}
