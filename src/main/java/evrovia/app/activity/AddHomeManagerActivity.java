/*
 * Screen with a single search field whose editor actions are all swallowed, so the keyboard's
 * action key does nothing beyond that.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

public class AddHomeManagerActivity extends BaseActivity {
    @BindView(R.id.et_serchUser)
    EditText etSerchUser;

    /**
     * Returning true marks each editor action as handled, so its default behavior does not run.
     */
    private void initView() {
        // 消费所有输入法动作
        etSerchUser.setOnEditorActionListener((v, actionId, event) -> true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_home_manager);
        ButterKnife.bind(this);
        initView();

    }
}
