/*
 * Shows the detail of one course passed as JSON in the data argument: a WebView page for the
 * course plus a native header that depends on the course kind. initLeftIcon parses the course and
 * sets up and loads the WebView. It then shows either the series info strip with its author list
 * when ptype is 6, or a single author card otherwise. Taps on the avatar, name and follow button
 * reach onClick, which opens the author's profile or changes the follow state through UserManager.
 * The follow button is then updated by markFollowed or markUnfollowed.
 */
package evrovia.app.fragment;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import evrovia.app.R;
import evrovia.app.activity.PersonalHomepageActivity;
import evrovia.app.adapter.CourseAuthorAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.model.CourseModel;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.Logger;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class SeriesClassDetailFragment extends BaseFragment{
    /**
     * Parsed once from the data argument in initLeftIcon; onClick checks it for null before use.
     */
    CourseModel course;

    @BindView(R.id.web_detail)
    WebView web_detail;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_info_1)
    TextView tv_info_1;
    @BindView(R.id.tv_info_2)
    TextView tv_info_2;
    @BindView(R.id.tv_info_3)
    TextView tv_info_3;

    @BindView(R.id.rv_author)
    RecyclerView rv_author;
    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.cl_author)
    ConstraintLayout cl_author;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_author_sign)
    TextView tv_author_sign;
    @BindView(R.id.tv_attention)
    TextView tv_attention;


    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_series_class_detail, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        String json = getArguments().getString("data");
        course = new Gson().fromJson(json,new TypeToken<CourseModel>(){}.getType());

        FileUtils.setWebViewDataDirectorySuffix(activity);
        WebSettings webSettings = web_detail.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);

        // The token goes in front of the system user agent, keeping the original string after it.
        webSettings.setUserAgentString("zhuoxunapp"+webSettings.getUserAgentString());//增加前缀
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);

        //设置默认字体编码
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(activity.getApplication().getCacheDir().getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE makes the page load from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // http images and media still load on an https page; http scripts are blocked.
            web_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The URL is the stored coursedetails value with the course id appended as a query pair,
        // so a stored value X and id 42 give X&id=42.
        web_detail.loadUrl(SpUtil.getValue("coursedetails", "").toString()+"&id="+course.id);
        Logger.debug("SeriesClassDetailFragme","coursedetails: "+SpUtil.getValue("coursedetails", "").toString()+"&id="+course.id);
        web_detail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            /**
             * 页面加载错误时，会回调的方法
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    errorResponse.getStatusCode();
                }
            }

        });

        // ptype 6 takes the series layout, with course, hour and learner counts plus an author
        // row; any other ptype uses the single author card instead.
        if (course.ptype==6){
            ll_info.setVisibility(View.VISIBLE);
            tv_info_1.setText(course.productcount+"套课程");
            tv_info_2.setText(course.childproductcount+"学时");
            tv_info_3.setText(course.learnerscount+"人学习");
            // Without authors the divider and list are hidden, and the strip gets a fixed height
            // of 98 dp converted to pixels for this screen.
            if (course.authorlist==null||course.authorlist.isEmpty()){
                view_line.setVisibility(View.GONE);
                rv_author.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = ll_info.getLayoutParams();
                layoutParams.height = ImageUtils.dpToPx(activity,98.0F);
                ll_info.setLayoutParams(layoutParams);
            }else{
                // Authors scroll sideways in a single row.
                rv_author.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
                rv_author.setAdapter(new CourseAuthorAdapter(course.authorlist));
            }
        }else{
            // An author id of 0 is treated like no author and hides the whole card.
            if (course.author==null||course.author.id==0){
                cl_author.setVisibility(View.GONE);
            }else{
                cl_author.setVisibility(View.VISIBLE);
                GlideImageLoader2.loadBoyAvatar(iv_avatar,course.author.faceurl);
                tv_author.setText(course.author.name);
                tv_author_sign.setText(course.author.introduction);
                // The button is selected while the viewer does not follow, so the selected state
                // goes with the follow label and the unselected state with the followed label.
                tv_attention.setText(course.author.isfans?"已关注":"+关注");
                tv_attention.setSelected(!course.author.isfans);

                // A userid of 0 hides only the follow button, since the follow request is keyed by
                // userid.
                tv_attention.setVisibility(course.author.userid==0?View.GONE:View.VISIBLE);

            }
        }

    }

    @OnClick({R.id.iv_avatar, R.id.tv_author, R.id.tv_attention})
    public void onClick(View view) {
        // Avatar and name share one branch, which opens the author's profile with the author id as
        // text and the userid.
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_author:
                if (course!=null){
                    startActivity(PersonalHomepageActivity.createIntent(activity,course.author.id+"",course.author.userid));
                }
                break;
            case R.id.tv_attention:
                if (course==null){
                    return;
                }
                // The local isfans flag decides the direction: following sends the request at
                // once, while unfollowing first asks for confirmation in the dialog.
                if (!course.author.isfans){
                    UserManager.getInstance().likeVideo(course.author.userid+"", result -> {
                        markFollowed(result);
                    });
                }else{
                    TongYongDialog dialog = new TongYongDialog(activity, R.style.dialog_style, "", "确定要取消关注吗？");
                    dialog.show();
                    dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                        @Override
                        public void leftClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void rightClick() {
                            dialog.dismiss();
                            // The same UserManager call serves both directions; the resulting
                            // label is set by markFollowed or markUnfollowed, not read from the
                            // reply.
                            UserManager.getInstance().likeVideo(course.author.userid+"", result -> {
                                markUnfollowed(result);
                            });
                        }
                    });
                }
                break;
        }
    }

    /**
     * Changes only the local flag and the button; result is not read, so any callback is taken as
     * done, and the selected state returns to true to match the follow label.
     */
    private void markUnfollowed(int result) {
        course.author.isfans = false;
        tv_attention.setText("+关注");
        tv_attention.setSelected(true);
    }

    /**
     * Mirrors markUnfollowed: sets isfans, shows the followed label and clears the selection, so
     * the next tap opens the confirm dialog.
     */
    private void markFollowed(int result) {
        course.author.isfans = true;
        tv_attention.setText("已关注");
        tv_attention.setSelected(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
