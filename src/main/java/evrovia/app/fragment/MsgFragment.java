package evrovia.app.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.FansOrAttentionActivity;
import evrovia.app.activity.MessageCommentActivity;
import evrovia.app.activity.MsgCenterActivity;
import evrovia.app.activity.PraiseActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.base.MyApplication;
import evrovia.app.model.GetInterractionMessageListModel;
import evrovia.app.model.GetUnreadTotalModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ImageUtils;

public class MsgFragment extends BaseFragment {


    @BindView(R.id.tv_no_read_follow)
    TextView tv_no_read_follow;
    @BindView(R.id.tv_no_read_commend)
    TextView tv_no_read_commend;
    @BindView(R.id.tv_no_read_praise)
    TextView tv_no_read_praise;
    @BindView(R.id.rv_msg)
    SwipeRecyclerView rv_msg;
    private View rootView;
    private List<GetInterractionMessageListModel.ListBean> messageList = new ArrayList<>();
    private View emptyView;
    private MsgCenterActivity msgCenterActivity;

    @Override
    protected View createContentView() {

        rootView = View.inflate(getActivity(), R.layout.fragment_msg, null);
        return rootView;
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        msgCenterActivity = (MsgCenterActivity) getActivity();
        emptyView = FileUtils.createEmptyView(activity, "暂时没有消息哦", R.mipmap.message_empty);
        initStatusLayout(rootView, R.id.rv_msg);
        // 创建侧滑菜单
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                int width = ImageUtils.dpToPx(MyApplication.appContext, 65);
                // 右侧的删除菜单
                SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                        .setBackgroundColorResource(R.color.red_8)
                        .setText("删除").setTextColor(Color.WHITE)
                        .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        rv_msg.setSwipeMenuCreator(mSwipeMenuCreator);
    }

    @OnClick({R.id.rl_follow_container, R.id.rl_commend_container, R.id.rl_praise_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_follow_container:
                //跳转关注
                startActivity(FansOrAttentionActivity.createIntent(activity, 1));
                break;
            case R.id.rl_commend_container:
                //跳转评论
                navigateTo(activity, MessageCommentActivity.class);
                break;
            case R.id.rl_praise_container:
                //跳转赞美
                navigateTo(activity, PraiseActivity.class);
                break;
        }
    }

    /**
     * 刷新未读消息数量
     */
    @Override
    public void onResume() {
        super.onResume();
        //获取所有消息类型的未读消息数量
        ApiRequests.getUnreadTotal(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalBeanModel<GetUnreadTotalModel> data = (GlobalBeanModel<GetUnreadTotalModel>) o;
                if (data.data != null) {
                    //初始化关注
                    if (data.data.notice > 0) {
                        tv_no_read_follow.setVisibility(View.VISIBLE);
                        tv_no_read_follow.setText(data.data.notice + "");
                        if (data.data.notice > 99)
                            tv_no_read_follow.setText(data.data.notice + "");
                    }
                    else tv_no_read_follow.setVisibility(View.GONE);
                    //初始化评论
                    if (data.data.comments > 0) {
                        tv_no_read_commend.setVisibility(View.VISIBLE);
                        tv_no_read_commend.setText(data.data.comments + "");
                        if (data.data.notice > 99)
                            tv_no_read_commend.setText(data.data.comments + "");
                    }
                    else tv_no_read_commend.setVisibility(View.GONE);
                    //初始化赞美
                    if (data.data.likes > 0) {
                        tv_no_read_praise.setVisibility(View.VISIBLE);
                        tv_no_read_praise.setText(data.data.likes + "");
                        if (data.data.likes > 99)
                            tv_no_read_praise.setText(data.data.likes + "");
                    }
                    else tv_no_read_praise.setVisibility(View.GONE);
                }
            }

            @Override
            public void erro(Object o) {

            }
        });
    }
}
