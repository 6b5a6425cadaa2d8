package evrovia.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

/**
 * 消息内容页
 */
public class MsgDetailActivity extends BaseActivity {

    @BindView(R.id.tv_msg_detail)
    TextView tv_msg_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        setTitleText("消息");
        String content=getIntent().getStringExtra("content");
        tv_msg_detail.setText(content!=null?content:"");
    }
}
