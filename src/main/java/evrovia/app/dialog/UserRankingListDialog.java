/*
 * Shows a bottom-sheet style list for a live room in one of two modes, picked by the type
 * constant: a contribution ranking or an online-audience list. initView sets titles, visibility
 * and the matching adapter, configures webView_rule to show a rules page, then calls
 * getRankingList, whose callbacks refill the shared backing lists and refresh the adapter. The
 * ranking panel and the rules panel share the dialog area, and onViewClicked swaps between them.
 * The SimpleCallback is only invoked by the give-present button, just before the dialog closes.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.OnLineAdapter2;
import evrovia.app.adapter.RankingAdapter;
import evrovia.app.model.LiveContributionListModel;
import evrovia.app.model.LiveOnLineListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.SimpleCallback;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class UserRankingListDialog extends BaseDialog {
    private Activity context;
    /**
     * Holds one of the four TYPE_ constants below. TYPE_LECTURE and TYPE_USER_RANKING select the
     * contribution ranking and rule id 11. TYPE_USER_PEOPLE and TYPE_LECTURE_PEOPLE select the
     * online list and rule id 12.
     */
    private int type;
    public static final int TYPE_LECTURE = 2;
    public static final int TYPE_USER_RANKING = 3;
    public static final int TYPE_USER_PEOPLE = 4;
    public static final int TYPE_LECTURE_PEOPLE = 5;
    /**
     * Passed unchanged to the contribution request, but parsed with Integer.valueOf for the online
     * request. In that case a non-numeric value throws inside getRankingList, and initView's catch
     * then prints it.
     */
    private String imGroupId;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rv_ranking)
    RecyclerView rv_ranking;
    @BindView(R.id.webView_rule)
    WebView webView_rule;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.rl_ranking)
    RelativeLayout rl_ranking;
    @BindView(R.id.tv_title_ranking)
    TextView tv_title_ranking;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_ranking_my)
    TextView tv_ranking_my;
    @BindView(R.id.iv_my_header)
    ImageView iv_my_header;
    @BindView(R.id.tv_name_my)
    TextView tv_name_my;
    @BindView(R.id.tv_my_preseent)
    TextView tv_my_preseent;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_web_title)
    TextView tv_web_title;

    /**
     * Both lists are owned by this dialog and handed to the adapters by reference. The callbacks
     * clear and refill these same instances, so notifyDataSetChanged sees the new rows.
     */
    private List<LiveContributionListModel.ListBean> list_data=new ArrayList<>();
    private List<LiveOnLineListModel.OnlinelistBean> list_onLine=new ArrayList<>();

    private RankingAdapter rankingAdapter;
    private OnLineAdapter2 onLineAdapter;
    /**
     * Only the second constructor sets this; getLayout reads it to choose the landscape layout.
     */
    boolean isLand=false;
    private SimpleCallback clickInterface;

    public UserRankingListDialog(Activity context, int type, int themeResId, String imGroupId, SimpleCallback clickInterface) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
        this.imGroupId = imGroupId;
        this.clickInterface=clickInterface;
    }

    /**
     * The same as the first constructor, except that isLand picks the landscape layout in getLayout.
     */
    public UserRankingListDialog(Activity context, int type, int themeResId, String imGroupId,boolean isLand, SimpleCallback clickInterface) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
        this.imGroupId = imGroupId;
        this.isLand=isLand;
        this.clickInterface=clickInterface;
    }

    @Override
    protected int getLayout() {
        return isLand?R.layout.layout_dialog_rankonglist_land:R.layout.layout_dialog_rankonglist;
    }

    @Override
    protected void initView(View view) {
        // Both adapters are created whatever the type, but the switch attaches only one of them to
        // rv_ranking.
        rv_ranking.setLayoutManager(new LinearLayoutManager(context));
        rankingAdapter = new RankingAdapter( list_data,type);
        onLineAdapter = new OnLineAdapter2( list_onLine);
        switch (type) {
            case  TYPE_LECTURE:
            case TYPE_USER_RANKING:
                tv_title_ranking.setText("排行");
                // For example, a logged-in TYPE_USER_RANKING viewer sees rl_bottom, while
                // TYPE_LECTURE hides it whether or not the user is logged in. The contribution
                // callback can still show it again later.
                if (UserManager.getInstance().isLoggedIn()) {
                    rl_bottom.setVisibility(View.VISIBLE);
                    if (type == TYPE_LECTURE) {
                        rl_bottom.setVisibility(View.GONE);
                    }
                }else {
                    rl_bottom.setVisibility(View.GONE);
                }

                tv_rule.setText("排行贡献榜");
                rv_ranking.setAdapter(rankingAdapter);
                rl_title.setVisibility(View.GONE);
                break;
            case TYPE_USER_PEOPLE:
            case TYPE_LECTURE_PEOPLE:
                tv_title_ranking.setText("在线观众");
                tv_rule.setText("");
                rl_bottom.setVisibility(View.GONE);
                rv_ranking.setAdapter(onLineAdapter);
                rl_title.setVisibility(View.VISIBLE);
                break;

        }

        try {
            FileUtils.setWebViewDataDirectorySuffix(context);
            // Returning true after loadUrl keeps every link tapped on the rules page inside
            // webView_rule instead of handing it to another app.
            webView_rule.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            WebSettings webSettings = webView_rule.getSettings();
            //设置表单数据
            webSettings.setSaveFormData(true);
            //支持js
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUserAgentString("zhuoxunapp" + webSettings.getUserAgentString());
            webSettings.setUseWideViewPort(true);
            //存储
            webSettings.setDomStorageEnabled(true);
            //自适应屏幕
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(false);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setBlockNetworkImage(false);
            // LOAD_NO_CACHE makes the rules page load from the network each time the dialog opens.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The page address is the stored des_rules value with a fixed id appended. If that
            // value is X, ranking types load X&id=11 and the audience types load X&id=12.
            if (type==TYPE_USER_RANKING ||type ==TYPE_LECTURE) {
               webView_rule.loadUrl(SpUtil.getValue("des_rules","").toString()+ "&id=11");
                tv_web_title.setText("排行规则");
            }else {
                webView_rule.loadUrl(SpUtil.getValue("des_rules","").toString()+ "&id=12");
                tv_web_title.setText("在线观众排名规则");
            }
            // The request starts only after all views are configured, because its callbacks write
            // to them. The surrounding catch covers just the synchronous part; exceptions in the
            // later callbacks are not caught here.
            getRankingList();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void getRankingList(){
        // The audience types fetch the online list into list_onLine. Every other type, including
        // any value outside the constants, fetches the contribution list into list_data.
        if (type==TYPE_USER_PEOPLE||type==TYPE_LECTURE_PEOPLE) {
            ApiRequests.getLiveOnlineList(Integer.valueOf(imGroupId), new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object res) {
                    GlobalBeanModel model=(GlobalBeanModel) res;
                    // Only model.data is checked here, and the online list is replaced wholesale
                    // on each success.
                    if (model.data!=null) {
                        list_onLine.clear();
                        list_onLine.addAll(((LiveOnLineListModel) model.data).onlinelist);
                        onLineAdapter.notifyDataSetChanged();
                    }

                }

                // Both error callbacks are empty, so after a failure the lists keep their previous
                // rows, which are none on first open.
                @Override
                public void erro(Object object) {

                }
            });
        }else {
            ApiRequests.getLiveContributionList(imGroupId, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object res) {
                    GlobalBeanModel model=(GlobalBeanModel) res;
                    if (model!=null) {
                        // The list and the current user's row are updated only when code is 0; any
                        // other code leaves list_data as it was.
                        if (model.code==0) {
                            list_data.clear();
                            list_data.addAll(((LiveContributionListModel) model.data).lclist);
                            if ((((LiveContributionListModel) model.data)).currcontribution!=null) {
                                // A levelnum of 0 hides the rank text. Otherwise, for example, 3
                                // is shown as "3".
                                tv_ranking_my.setVisibility(((LiveContributionListModel) model.data).currcontribution.levelnum==0?View.GONE:View.VISIBLE);
                                tv_ranking_my.setText(((LiveContributionListModel) model.data).currcontribution.levelnum+"");
                                tv_name_my.setText(((LiveContributionListModel) model.data).currcontribution.username);
                                GlideImageLoader2.loadBoyAvatar(iv_my_header,((LiveContributionListModel) model.data).currcontribution.userphoto);
                            }

                            if (model.data != null&& ((LiveContributionListModel)model.data).currcontribution!=null) {
                                // rl_bottom is shown only when the user has a non-empty
                                // totalstring and a positive total. For example, a total of 0
                                // hides it even when totalstring is set. This branch runs for
                                // TYPE_LECTURE too, so it can show a bar that initView hid.
                                if (!TextUtils.isEmpty(((LiveContributionListModel)model.data).currcontribution.totalstring)
                                        && ((LiveContributionListModel)model.data).currcontribution.total>0 ) {          //自己在榜上点亮
                                    rl_bottom.setVisibility(View.VISIBLE);
                                    tv_my_preseent.setText(((LiveContributionListModel)model.data).currcontribution.totalstring);
                                } else {
                                    rl_bottom.setVisibility(View.GONE);
                                }
                            }
                        }
                        // The placeholder is attached after every non-null response, including a
                        // nonzero code, so an empty list_data shows it.
                        rankingAdapter.setEmptyView(FileUtils.createSimpleEmptyView(context,"暂无打赏列表",R.mipmap.icon_empty));
                        rankingAdapter.notifyDataSetChanged();
                    }

                }
                @Override
                public void erro(Object o) {

                }
            });

        }


    }
    /**
     * ll_container closes the dialog, and tv_giving_present runs the callback before closing.
     * tv_rule and iv_back_ranking swap the rules and ranking panels.
     */
    @OnClick({R.id.ll_container,R.id.tv_giving_present,R.id.iv_back_ranking, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_container:
                dismiss();
                break;
            case R.id.tv_giving_present:
                clickInterface.onDone();
               dismiss();
                break;
            case R.id.iv_back_ranking:
                // INVISIBLE rather than GONE keeps the hidden panel's space, so switching panels
                // leaves the dialog's size unchanged.
                ll_rule.setVisibility(View.INVISIBLE);
                rl_ranking.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_rule:
                ll_rule.setVisibility(View.VISIBLE);
                rl_ranking.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
