/*
 * Shows a news article with its like count and its paged comments. initView puts the article body
 * in a header above the comment list. initData asks for the article, the counts and comment page 1
 * together, and onSafeSuccess routes each response by its URL. Two fields are shared state: page
 * tells the comment handler whether to replace the list or append to it, and replyComment decides
 * whether sending makes a top-level comment or a reply. After a like or a comment, reloadComments
 * goes back to page 1 and fetches the counts and comments again.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.InformationCommentsLikeNumApi;
import com.brisario.app.http.PostApi.InformationDetailApi;
import com.brisario.app.http.PostApi.InformationDetailCommentApi;
import com.brisario.app.http.PostApi.InformationDetailReplyApi;
import com.brisario.app.http.PostApi.InformationLikeApi;
import com.brisario.app.model.InformationComment;
import com.brisario.app.model.InformationDetailBean;
import com.brisario.app.model.InformationNumBean;
import com.brisario.app.ui.client.adapter.InformationReplyAdapter;
import com.brisario.app.utils.XUtils;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;

/**
 * 资讯详情：正文、点赞、评论及回复评论。正文在列表头部，评论分页加载。
 */
public class InformationDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_infor_comment)
    EditText etComment;
    @BindView(R.id.iv_infor_like)
    ImageView ivLike;
    @BindView(R.id.tv_infor_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_infor_comment_num)
    TextView tvCommentNum;

    private TextView tvTitle, tvTime, tvRead, tvContent;
    private ImageView ivPic;
    private InformationReplyAdapter mAdapter;
    /**
     * The article id from the intent extra; every request on this screen is built with it.
     */
    private String id;
    /**
     * Comment pages start at 1. Load-more increments this before it sends the request, and the
     * comment handler reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * 正在回复的评论；null 表示评论资讯本身
     */
    private InformationComment replyComment;

    public static Intent newIntent(String id) {
        // Puts the id under the "id" extra that initView reads. It uses the application context,
        // so callers need no Context.
        return new Intent(App.getContext(), InformationDetailActivity.class).putExtra("id", id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected void initView() {
        initTitle("资讯详情");
        id = getIntent().getStringExtra("id");
        // 先设 LayoutManager：以列表为 parent 加载头部时 RecyclerView 要用它生成 LayoutParams
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // attachToRoot is false because the header is handed to the adapter instead of being added
        // to the RecyclerView directly.
        View header = LayoutInflater.from(mContext).inflate(R.layout.header_information_detail, mRecyclerView, false);
        tvTitle = header.findViewById(R.id.infor_detail_title_tv);
        tvTime = header.findViewById(R.id.infor_detail_time_tv);
        tvRead = header.findViewById(R.id.infor_detail_read_tv);
        tvContent = header.findViewById(R.id.infor_detail_content_tv);
        ivPic = header.findViewById(R.id.infor_detail_pic_iv);
        mAdapter = new InformationReplyAdapter(this);
        // The header is kept apart from the comment data, so setNewData replaces the comments
        // while the article stays above them.
        mAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Three requests go out at once. Each response is handled on its own URL in onSafeSuccess,
        // so the order in which they arrive does not matter.
        doHttpDeal(new InformationDetailApi(id), new InformationCommentsLikeNumApi(id),
                new InformationDetailCommentApi(id, page));
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the response sees page > 1 and appends
                // instead of replacing.
                page++;
                doHttpDeal(new InformationDetailCommentApi(id, page));
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores quick repeat taps, so one tap does not send two requests.
                if (CommonUtils.isFastDoubleClick(view)) return;
                InformationComment item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.infor_msg:
                        // Tapping a comment's message area makes the next send a reply to that
                        // comment.
                        clickComment(item);
                        break;
                    case R.id.infor_fabulous_iv:
                        // Like on a comment: it passes the article id, the comment id as a string,
                        // and 1. The success response reloads the counts and page 1.
                        doHttpDeal(new InformationLikeApi(id, "" + item.getId(), 1));
                        break;
                }
            }
        });
    }

    /**
     * 点某条评论或回复：之后发送的内容作为对它的回复
     */
    public void clickComment(InformationComment item) {
        // Only sets state; nothing is sent until the send button is pressed. The reply target
        // stays set until a comment succeeds.
        replyComment = item;
        etComment.setHint("回复" + item.getName() + "：");
        etComment.requestFocus();
    }

    @OnClick({R.id.tv_infor_send, R.id.iv_infor_like})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_infor_send:
                // Trimmed first, so input made only of spaces is refused as empty.
                String info = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(info)) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                // A null target posts a comment on the article itself. Otherwise the reply
                // constructor also carries the target comment's id.
                if (replyComment == null) {
                    doHttpDeal(new InformationDetailReplyApi(id, info));
                } else {
                    doHttpDeal(new InformationDetailReplyApi(id, replyComment.getId(), info));
                }
                break;
            case R.id.iv_infor_like:
                // Like on the article itself, using the constructor that takes only the id.
                doHttpDeal(new InformationLikeApi(id));
                break;
        }
    }

    /**
     * 点赞或评论后重新取计数和第一页评论
     */
    private void reloadComments() {
        // Setting page back to 1 makes the comment response replace the list rather than append to
        // it, so the new comment does not appear twice.
        page = 1;
        doHttpDeal(new InformationCommentsLikeNumApi(id), new InformationDetailCommentApi(id, page));
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        switch (url) {
            case "information/qryInformationInfoDeatil":
                InformationDetailBean bean = jsonToBean(result, InformationDetailBean.class);
                if (bean != null) {
                    tvTitle.setText(bean.getTitle());
                    tvTime.setText(bean.getTime());
                    tvRead.setText(bean.getNum1() + "阅读");
                    // Html.fromHtml turns the HTML body into styled text. An empty body shows as
                    // an empty string.
                    tvContent.setText(TextUtils.isEmpty(bean.getContent()) ? "" : Html.fromHtml(bean.getContent()));
                    // The picture view is hidden when there is no URL, so an article without a
                    // picture shows text only.
                    ivPic.setVisibility(TextUtils.isEmpty(bean.getPicUrl()) ? View.GONE : View.VISIBLE);
                    XUtils.loadUrl(mContext, bean.getPicUrl(), ivPic);
                }
                // 已读后让首页重新查询资讯未读数
                postRxBus(15, 2, null);
                break;
            case "information/qryExpressInfoNumber":
                InformationNumBean num = jsonToBean(result, InformationNumBean.class);
                if (num != null) {
                    tvLikeNum.setText("" + num.getFabulousNum());
                    tvCommentNum.setText(num.getCommentNum() + "评论");
                    // The selected state follows status. Any value other than "1", null included,
                    // leaves the like icon unselected.
                    ivLike.setSelected("1".equals(num.getStatus()));
                }
                break;
            case "information/qryCommentInfo":
                BaseBeans<InformationComment> beans = jsonToList(result, InformationComment.class);
                // Page 1, including after reloadComments, replaces the whole list. Later pages
                // append, and a page with null data is skipped.
                if (page == 1) {
                    mAdapter.setNewData(beans.getData());
                } else if (beans.getData() != null) {
                    mAdapter.addData(beans.getData());
                }
                // Ends load-more when the loaded count reaches the server total. E.g. 20 loaded of
                // a total of 20 stops paging, while 10 of 25 keeps it open.
                if (mAdapter.getData().size() >= beans.getTotal()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                break;
            case "information/insertLikeInfo":
                // A like changes the like count and status, so the counts and page 1 are fetched
                // again.
                reloadComments();
                break;
            case "information/insertExpressCommentInfo":
                ToastUtils.showShort("评论成功");
                // Clears the input and the reply target, so the next send comments on the article
                // again.
                etComment.setText("");
                etComment.setHint("写评论");
                replyComment = null;
                hideSoftKeyboard();
                reloadComments();
                break;
        }
    }
}
