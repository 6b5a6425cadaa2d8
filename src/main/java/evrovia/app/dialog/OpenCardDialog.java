/*
 * Asks the user to confirm opening a card. On confirm it shows a separate loading dialog and posts
 * to Contens.OPENCARD through OkGo with an empty parameter set. Both network callbacks dismiss the
 * loading dialog. On success the server message is toasted, and when the response code is 0 a
 * CodedValue(49) is posted on the default EventBus.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.CodedValue;

public class OpenCardDialog extends BaseDialog {
    private Context context;
    private LoadingDialog loadingDialog;
    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_kaika;
    }


    public OpenCardDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Created once per dialog and reused by every confirm tap; both network callbacks close
        // it.
        loadingDialog = new LoadingDialog(context, R.style.dialog_style);

    }

    private void kaiKa() {
        HttpParams params = new HttpParams();
        OkGo.<GlobalModel>post(Contens.OPENCARD)
                .params(params)
                .execute(new JsonCallback<GlobalModel>() {
                    @Override
                    public void onError(Response<GlobalModel> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<GlobalModel> response) {
                        loadingDialog.dismiss();
                        // Both the body and msg must be non-null before anything happens, so a
                        // missing msg also suppresses the event even when code is 0.
                        if (response.body() != null && response.body().msg != null) {
                            ToastUtils.show(response.body().msg);
                            if (response.body().code == 0)
                                EventBus.getDefault().post(new CodedValue(49));
                        }
                    }
                });
    }

    @Override
    protected void initView(View view) {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                kaiKa();
                // This dialog closes right after the request starts. The loading dialog is a
                // separate window and stays up until a callback dismisses it.
                dismiss();
            }
        });

    }
}
