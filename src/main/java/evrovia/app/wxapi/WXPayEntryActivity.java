package evrovia.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.model.WechatPayBaseRespCopyModel;
import evrovia.app.utils.CodedValue;

/**
 * WeChat's answer to a payment. A paid order posts CodedValue(25, answer) and any other outcome
 * posts 84; the answer is the WechatPayBaseRespCopyModel JSON that SureBuyActivity reads and
 * WebActivity hands to the page's payResult.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String answer = new Gson().toJson(new WechatPayBaseRespCopyModel(resp.errCode, resp.errStr,
                    resp.transaction, resp.openId, ((PayResp) resp).prepayId));
            EventBus.getDefault().post(new CodedValue(resp.errCode == BaseResp.ErrCode.ERR_OK ? 25 : 84, answer));
        }
    }
}
