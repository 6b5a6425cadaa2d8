/*
 * A transfer form with four text fields for a count, pay password, receiver account and receiver
 * name. The send button validates them in that order and stops at the first problem with a toast.
 * Valid input is posted to the DONATION endpoint, and the server's message is shown on every
 * successful response. Only a zero code also posts a CodedValue event carrying the sent count and
 * closes the dialog. initView must run first, because it fills the field references that the
 * validation reads.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.CodedValue;

public class GiveOtherCardDialog extends BaseDialog {
    private EditText et_zhangShu;
    private EditText et_pw;
    private EditText et_received;
    private EditText et_receivedName;

    private Context context;

    public GiveOtherCardDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    /**
     * Any text that is not a valid int, including an overflowing one like 99999999999, yields 0,
     * so the caller treats it the same as a zero count.
     */
    private static int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void zhuanZeng() {
        if (et_zhangShu.getText().length() == 0) {
            ToastUtils.show("请输入转赠数量");
            return;
        } else if (parseCount(et_zhangShu.getText().toString().trim()) <= 0) {
            ToastUtils.show("转赠张数不可为0");
            return;
        }

        if (et_pw.getText().length() == 0) {
            ToastUtils.show("请输入支付密码");
            return;
        }
        if (et_received.getText().length() == 0) {
            ToastUtils.show("请输入接受人账号");
            return;
        }
        if (et_receivedName.getText().length() == 0) {
            ToastUtils.show("请输入接收人姓名");
            return;
        }

        HttpParams params = new HttpParams();
        final String number = et_zhangShu.getText().toString();
        params.put("number", number, new boolean[0]);
        params.put("paypassword", et_pw.getText().toString(), new boolean[0]);
        params.put("tousercode", et_received.getText().toString(), new boolean[0]);
        params.put("torealname", et_receivedName.getText().toString(), new boolean[0]);//接收人姓名

        PostRequest<GlobalModel> request = OkGo.<GlobalModel>post(Contens.DONATION).params(params);
        request.execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {
                ToastUtils.show(response.body().msg);
                // A non-zero code leaves the dialog open with the entered values intact.
                if (response.body().code == 0) {
                    // The count is the one captured at send time.
                    EventBus.getDefault().post(new CodedValue(50, number));
                    dismiss();
                }
            }
        });


    }


    @Override
    protected void initView(View view) {
        et_zhangShu = (EditText) findViewById(R.id.et_zhangShu);
        et_pw = (EditText) findViewById(R.id.et_pw);
        et_received = (EditText) findViewById(R.id.et_received);
        et_receivedName = (EditText) findViewById(R.id.et_receivedName);

        findViewById(R.id.tv_zhuanZeng).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                zhuanZeng();

            }
        });

        // Tapping ll_con closes the dialog without sending anything.
        findViewById(R.id.ll_con).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_zhuanzengcard;
    }
}
