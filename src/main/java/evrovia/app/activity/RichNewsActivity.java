/*
 * Shows one article's detail screen: the body in a WebView, a list of recommended articles, and a
 * paged comment list that can show either all comments or only the author's, with collect, comment
 * and share actions. onCreate starts three independent requests: recommendations, the WebView page
 * and the article detail. The detail response sets newsModel and creates the comment adapter, and
 * only then starts the first comment load. loadComments and loadAuthorComments share commentList
 * and page; the author checkbox, the sort buttons and the load-more listener reset or advance page
 * before calling them. Actions that need newsModel do nothing until the detail has arrived, and
 * onDestroy reports viewing time only if it did.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.MiddleCommentAdapter;
import evrovia.app.adapter.NewCenterAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.SendCommentDialog;
import evrovia.app.dialog.ShareDialog;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.model.NewsCenterModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.EventReporter;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.Logger;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

/**
 * 类描述：富文本动态详情列表
 */
public class RichNewsActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.rv_aboutRecoment)
    RecyclerView rv_aboutRecoment;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.tv_messageNotice)
    TextView tvMessageNotice;
    @BindView(R.id.iv_coll)
    ImageView iv_coll;
    @BindView(R.id.cb_colection)
    CheckBox cbColection;
    @BindView(R.id.net_scroll_view)
    NestedScrollView net_scroll_view;
    @BindView(R.id.web_findDtail)
    WebView web_findDtail;
    @BindView(R.id.cb_author)
    CheckBox cb_author;
    @BindView(R.id.rl_new_default_container)
    RelativeLayout rl_new_default_container;
    //相关推荐数据集合
    private List<NewsCenterModel> aboutList = new ArrayList<>();
    /**
     * Adapter over aboutList; loadAboutList replaces the list contents and notifies this adapter.
     */
    private NewCenterAdapter aboutAdapter;
    //评论相关数据
    NewsCenterModel newsModel;
    private MiddleCommentAdapter commentAdapter;
    /**
     * Inflated once in initViews and set again as the adapter's empty view after every comment
     * response.
     */
    private View emptyCommentView;
    /**
     * Only the author-comment loader uses this footer: it is added after each non-empty page and
     * removed when a page comes back empty.
     */
    private LinearLayout footerView;
    /**
     * Shared by both comment loaders and sendComment: a page-1 response replaces the contents,
     * later pages append, and the user's own new comment is inserted at index 0.
     */
    List<CommentGettoplistModel> commentList = new ArrayList<>();
    /**
     * One instance reused for every platform share; setShareContent overwrites its title, text,
     * image and URLs before each share.
     */
    Platform.ShareParams shareParams = new Platform.ShareParams();
    /**
     * Sent only by loadComments; the author-comment request does not take a sort value.
     */
    private int commentSort =  1;//评论排序，取值：1=默认，2=最新

    /**
     * The article id travels under "articleid", which initWebView, loadNewsDetail and both comment
     * loaders read back from the Intent.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, RichNewsActivity.class);
        intent.putExtra("articleid", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_news);
        ButterKnife.bind(this);
        setTitleText("\u6587\u7ae0\u8be6\u60c5");
        // The top-right icon opens the same share dialog as the iv_share button, through
        // onShareClick.
        setRightIcon(R.mipmap.icon_richtext_threespot, v -> onShareClick(v));
        initViews();
        //加载相关推荐新闻
        loadAboutList();
        // Called before initWebView configures the WebView and loads the article page.
        FileUtils.setWebViewDataDirectorySuffix(activity);
        initWebView();
        //加载新闻详情以及评论列表
        loadNewsDetail();
        // Taken after the requests above have been started; onDestroy subtracts it to get the
        // viewing duration.
        startTime = System.currentTimeMillis();
    }

    private void initViews() {
        // Inflated with a null parent because the view is handed to the comment adapter later as
        // its empty view.
        emptyCommentView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_comment, null);
        TextView tv_name = emptyCommentView.findViewById(R.id.tv_name);
        tv_name.setText("\u6682\u65e0\u8bc4\u8bba");
        footerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_footer_morecomment, null);
        rv_comment.setLayoutManager(new LinearLayoutManager(activity));
        rv_aboutRecoment.setLayoutManager(new LinearLayoutManager(activity));
        aboutAdapter = new NewCenterAdapter(activity, aboutList);
        // Opening a recommended item starts a new instance of this same activity for that
        // article's id.
        aboutAdapter.setOnItemClickListener((adapter, view, position) -> onAboutItemClick(adapter, view, position));
        rv_aboutRecoment.setAdapter(aboutAdapter);
        cb_author.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Resetting to page 1 makes the response clear commentList instead of appending to
                // it, so switching modes never mixes the two lists.
                page = 1;
                if (isChecked) {
                    loadAuthorComments();
                } else {
                    loadComments();
                }
            }
        });
    }

    //右上角更多分享方式
    private void onShareClick(View view) {
        // Needs both a logged-in user and loaded article detail; if either is missing, nothing
        // happens.
        if (UserManager.getInstance().ensureLoggedIn() && newsModel != null) {
            ShareDialog shareDialog = new ShareDialog(activity, R.style.dialog_style);
            shareDialog.show();
            shareDialog.setFindData(newsModel, newsModel.coverimgfileurl);
        }
    }

    @OnClick({R.id.iv_coll, R.id.iv_commentNum, R.id.iv_wechat, R.id.iv_wecircle, R.id.iv_qq, R.id.iv_sina, R.id.iv_share, R.id.tv_comment, R.id.tv_default, R.id.tv_newest})
    public void onViewClicked(View view) {
        // Every action below, including the sort buttons and scrolling to the comments, needs
        // login; if ensureLoggedIn returns false, the click is dropped.
        if (!UserManager.getInstance().ensureLoggedIn()) { //如果没有登录就不能进行下面的操作啦
            return;
        }
        switch (view.getId()) {
            case R.id.iv_coll://收藏
                if (newsModel != null) {
                    // newsModel.id must parse as an int here; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    ApiRequests.collect(3, Integer.parseInt(newsModel.id), new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object object) {
                            GlobalBeanModel bean = (GlobalBeanModel) object;
                            // The icon follows the server's answer rather than flipping locally:
                            // data 1 shows the collected icon, and any other value shows the
                            // uncollected one.
                            iv_coll.setImageResource((int) bean.data == 1 ? R.mipmap.icon_rich_already_coll : R.mipmap.icon_rich_coll);
                        }

                        @Override
                        public void erro(Object object) {

                        }
                    });
                }
                break;
            case R.id.rl_messageNotice:
            case R.id.iv_commentNum: //到底部
                // Scrolls the outer NestedScrollView so the comment list's top edge comes to the
                // top of the viewport.
                net_scroll_view.scrollTo(0, rv_comment.getTop());
                break;
            case R.id.iv_wechat: //微信
                // If WeChat is missing, a toast is shown and the method returns before any share
                // parameters are set.
                if (AppInstallUtils.isWeChatInstalled(activity)) {
                    setShareContent();
                    // WeChat and Moments shares are sent as a web page; the QQ and Weibo branches
                    // do not set a share type.
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(this);
                    wechat.share(shareParams);
                } else {
                    ToastUtils.show("\u672a\u68c0\u6d4b\u5230\u5b89\u88c5\u5fae\u4fe1");
                    return;
                }
                break;
            case R.id.iv_wecircle: //朋友圈
                if (AppInstallUtils.isWeChatInstalled(activity)) {
                    setShareContent();
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wecircle = ShareSDK.getPlatform(WechatMoments.NAME);
                    wecircle.setPlatformActionListener(this);
                    wecircle.share(shareParams);
                } else {
                    ToastUtils.show("\u672a\u68c0\u6d4b\u5230\u5b89\u88c5\u5fae\u4fe1");
                    return;
                }
                break;
            case R.id.iv_qq: //QQ
                if (AppInstallUtils.isQQInstalled(activity)) {
                    setShareContent();
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(this);
                    qq.share(shareParams);
                } else {
                    ToastUtils.show("\u672a\u68c0\u6d4b\u5230\u5b89\u88c5QQ");
                    return;
                }
                break;
            // Weibo is the only platform shared without an installed-app check.
            case R.id.iv_sina: //微博
                setShareContent();
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                sina.setPlatformActionListener(this);
                sina.share(shareParams);
                break;
            case R.id.iv_share: //更多分享方式
                if (UserManager.getInstance().ensureLoggedIn()) {
                    if (newsModel == null) {
                        return;
                    }
                    ShareDialog shareDialog = new ShareDialog(activity, R.style.dialog_style);
                    shareDialog.show();
                    shareDialog.setFindData(newsModel, newsModel.coverimgfileurl);
                }
                break;
            case R.id.tv_comment: //留言
                if (newsModel == null) {
                    return;
                }
                // The dialog's right button sends a top-level comment; the parent id 0 marks it as
                // not being a reply.
                SendCommentDialog commentDialog = new SendCommentDialog(activity, R.style.dialog_style);
                commentDialog.show();
                commentDialog.setOnClickListener(new SendCommentDialog.OnClickListener() {
                    @Override
                    public void rightClick(String content) {
                        sendComment(content, 0);
                    }
                });
                break;
            case R.id.tv_default: //默认
                // Going back to page 1 with sort 1 replaces the current list with the first page
                // in default order.
                page = 1;
                commentSort = 1;
                loadComments();
                break;
            case R.id.tv_newest: //最新
                page = 1;
                // Sort 2 asks for the newest comments first; page 1 makes the response replace the
                // list.
                commentSort = 2;
                loadComments();
                break;
        }
    }

    /**
     * Sets up the article WebView and loads the article page directly, without waiting for the
     * detail request.
     */
    private void initWebView() {
        WebSettings settings = web_findDtail.getSettings();
        settings.setSaveFormData(true);//保存表单数据
        settings.setJavaScriptEnabled(true);//支持js
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Puts a fixed token directly in front of the default user agent, with no separator
        // between them.
        settings.setUserAgentString("zhuoxunapp" + settings.getUserAgentString());
        settings.setSupportZoom(false);//不支持缩放
        settings.setDefaultTextEncodingName("utf-8");//规定字符集 编码
        settings.setBlockNetworkImage(false);
        // The mixed-content setting is applied only on versions above Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            web_findDtail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        web_findDtail.getSettings().setBlockNetworkImage(false);
        web_findDtail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.stopLoading();
                view.clearHistory();
                web_findDtail.setVisibility(View.GONE);
            }
        });
        Logger.debug("RichNewsActivity", "articledetail: " + SpUtil.getValue("articledetail", "").toString() + "&id=" + getIntent().getStringExtra("articleid"));
        // The URL is the stored "articledetail" prefix followed by "&id=" and the Intent's id;
        // with prefix P and id 42 this gives "P&id=42". The appended "&" means the prefix must
        // already contain a query string.
        web_findDtail.loadUrl(SpUtil.getValue("articledetail", "").toString() + "&id=" + getIntent().getStringExtra("articleid"));
    }

    //发送评论或者回复评论
    private void sendComment(String content, int parnetId) {
        ApiRequests.addComment(3, newsModel.id, parnetId, content, 0, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel bean = (GlobalBeanModel) object;
                if (bean != null) {
                    CommentGettoplistModel mcommentModel = new CommentGettoplistModel();
                    // The new comment's id comes from the response's data value.
                    mcommentModel.id = bean.data + "";
                    mcommentModel.user = new CommentGettoplistModel.UserBean();
                    mcommentModel.user.uname = UserManager.getInstance().getName();
                    mcommentModel.user.facefileurl = UserManager.getInstance().getPhoto();
                    mcommentModel.content = content;
                    mcommentModel.addtime = "\u521a\u521a";
                    mcommentModel.likes = "0";
                    mcommentModel.childcount = "0";
                    mcommentModel.islike = false;
                    mcommentModel.childcomments = new ArrayList<>(); //添加到第一个位置
                    // Only the list and the adapter are updated; the count label and
                    // tvMessageNotice keep their old values until the next comment load.
                    commentList.add(0, mcommentModel);
                    commentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    /**
     * Returns without changes when the detail has not loaded, so the params keep whatever they
     * held before.
     */
    private void setShareContent() {
        if (newsModel == null) {
            return;
        }
        shareParams.setTitle(newsModel.title);//标题
        shareParams.setText(newsModel.title);
        shareParams.setImageUrl(newsModel.coverimgfileurl);
        // Share link is the stored "newsshare" prefix plus article id and user id; prefix P,
        // article 12 and user 7 give "P&id=12&tid=7". The title URL gets the same string.
        shareParams.setUrl(SpUtil.getValue("newsshare", "").toString() + "&id=" + newsModel.id + "&tid=" + UserManager.getInstance().getUserId()); //地址
        shareParams.setTitleUrl(SpUtil.getValue("newsshare", "").toString() + "&id=" + newsModel.id + "&tid=" + UserManager.getInstance().getUserId());//标题地址
    }

    /**
     * The activity is registered as the listener for each platform share, but all three result
     * callbacks are empty, so share results are not shown.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }


//=============================================相关栏目推荐================================================

    private void onAboutItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes aboutList, the same list that backs aboutAdapter.
        startActivity(RichNewsActivity.newIntent(activity, aboutList.get(position).id));
    }

    /**
     * Fetches recommended articles; a null response or a nonzero code leaves the current list
     * untouched.
     */
    private void loadAboutList() {
        ApiRequests.getRandomList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel bean = (GlobalListModel) object;
                if (bean == null || bean.code != 0) {
                    return;
                }
                aboutList.clear();
                aboutList.addAll(bean.data);
                aboutAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

//=============================================加载列表数据================================================

    private void loadNewsDetail() {
        ApiRequests.getArticleDetail(getIntent().getStringExtra("articleid"), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel bean = (GlobalBeanModel) object;
                if (bean == null) {
                    return;
                }
                newsModel = (NewsCenterModel) bean.data;
                if (newsModel == null) {
                    return;
                }
                if (newsModel.relationinfo != null) {
                    // The label's count is the sum of the two counters; commentx 5 and commentsr 2
                    // show 7.
                    tv_commentNum.setText("\u8bc4\u8bba(" + (newsModel.relationinfo.commentx + newsModel.relationinfo.commentsr) + ")");
                }
                // The comment adapter exists only from here on, once the article detail has
                // arrived. loadComments and loadAuthorComments ignore their responses before this
                // point.
                commentAdapter = new MiddleCommentAdapter(commentList, 3, newsModel.id);
                rv_comment.setAdapter(commentAdapter);
                // A load-more request advances page first, then calls whichever loader matches the
                // author checkbox.
                commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        if (cb_author.isChecked()) {
                            loadAuthorComments();
                        } else {
                            loadComments();
                        }
                    }
                }, rv_comment);
                // The first comment page is requested only here, after the adapter exists, so its
                // response is not discarded.
                loadComments();
                // The initial collect icon comes from the detail's iscollent flag; later toggles
                // follow the collect response.
                iv_coll.setImageResource(newsModel.iscollent ? R.mipmap.icon_rich_already_coll : R.mipmap.icon_rich_coll);
            }

            @Override
            public void erro(Object object) {

            }
        });

    }

    /**
     * Loads one page of the author's comments into commentList at the current page, with the same
     * page-1-replaces and later-pages-append rule as loadComments.
     */
    private void loadAuthorComments() {
        ApiRequests.getAuthorPagedList(getIntent().getStringExtra("articleid"), page, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                if (activity == null || commentAdapter == null) {
                    return;
                }
                // Stops the load-more spinner before the null-response check, so it stops even
                // when there is no data.
                commentAdapter.loadMoreComplete();
                GlobalListModel bean = (GlobalListModel) object;
                if (bean == null) {
                    return;
                }
                if (page == 1) {
                    commentList.clear();
                }
                if (bean.data != null) {
                    commentList.addAll(bean.data);
                }
                // In author mode the label shows how many comments are loaded, not a server total;
                // two pages of 10 show 20.
                tv_commentNum.setText("\u8bc4\u8bba(" + commentList.size() + ")");
                commentAdapter.setEmptyView(emptyCommentView);
                tvMessageNotice.setVisibility(commentList.size() > 0 ? View.VISIBLE : View.GONE);
                // Counts over 99 are capped: 120 loaded shows "99+", and 42 shows "42".
                if (commentList.size() > 99) {
                    tvMessageNotice.setText("99+");
                } else {
                    tvMessageNotice.setText(commentList.size() + "");
                }
                // An empty or missing page ends paging: the footer is removed and loadMoreEnd
                // stops further load-more requests.
                if (bean.data == null || bean.data.size() == 0) { //没有更多数据
                    commentAdapter.removeFooterView(footerView);
                    commentAdapter.loadMoreEnd();
                } else {
                    try {
                        // Runs after every non-empty page, and any exception thrown by
                        // addFooterView is swallowed.
                        commentAdapter.addFooterView(footerView);
                    } catch (Exception e) {
                    }
                }
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object object) {
                // A failed later page rolls page back so the next load-more asks for it again; for
                // example, page 3 failing returns page to 2. A failed first page changes nothing.
                if (page > 1) {
                    page--;
                    commentAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Loads one page of all comments using page, startTime and commentSort; the checks and list
     * handling mirror loadAuthorComments.
     */
    private void loadComments() {
        ApiRequests.getCommentList(getIntent().getStringExtra("articleid"), page,startTime, commentSort,new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                if (activity == null || commentAdapter == null) {
                    return;
                }
                commentAdapter.loadMoreComplete();
                GlobalListModel bean = (GlobalListModel) object;
                if (bean == null) {
                    return;
                }
                if (page == 1) {
                    commentList.clear();
                }
                if (bean.data != null) {
                    commentList.addAll(bean.data);
                }
                commentAdapter.setEmptyView(emptyCommentView);
                tvMessageNotice.setVisibility(commentList.size() > 0 ? View.VISIBLE : View.GONE);
                // Any successful response hides the default container, even an empty one.
                rl_new_default_container.setVisibility(View.GONE);
                if (commentList.size() > 99) {
                    tvMessageNotice.setText("99+");
                } else {
                    tvMessageNotice.setText(commentList.size() + "");
                }
                try {
                    // Paging ends only when a page comes back empty; this loader never adds or
                    // removes the footer view.
                    if (bean.data == null || bean.data.size() == 0) {
                        commentAdapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                }
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object object) {
                if (page > 1) {
                    page--;
                    commentAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Set at the end of onCreate; it is also passed to every getCommentList request.
     */
    long startTime;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (newsModel != null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("article_title",newsModel.title);
            map.put("duration",System.currentTimeMillis() - startTime);
            EventReporter.reportEventWithParams("visit_article",map);
        }
    }
}
