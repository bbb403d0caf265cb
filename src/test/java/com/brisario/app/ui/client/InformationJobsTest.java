/*
 * Covers the 资讯 tab of the client main screen and the article detail it opens. Tests answer
 * requests through AccountSupport helpers, wait for each request with requestTo, and check its
 * form fields: article ids, page numbers, and type 0 for an article action or 1 for a comment
 * action. openInformation stores the launched activity in main, and started later reads the detail
 * intent from it.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.ui.client.activity.InformationDetailActivity;
import com.brisario.app.ui.client.fragment.InformationFragment;
import com.brisario.app.ui.client.fragment.InformationRankingListFragment;
import com.brisario.app.ui.client.fragment.MsgCenterFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InformationJobsTest extends AccountSupport {

    /**
     * Two articles with ids 11 and 12; num1 shows as the read count and num2 as the comment count.
     */
    private static final String FEED = "[{\"id\":\"11\",\"title\":\"白菜价格回落\",\"time\":\"2025-03-01\",\"num1\":12,\"num2\":3,\"picUrl\":\"\"},"
            + "{\"id\":\"12\",\"title\":\"新到土豆\",\"time\":\"2025-03-02\",\"num1\":5,\"num2\":0,\"picUrl\":\"\"}]";

    /**
     * Set by openInformation; only tests that call it may use it.
     */
    private MainActivity main;

    /** Logs in as a customer, opens the main screen and taps the 资讯 tab. */
    private InformationFragment openInformation() {
        loginAs(1);
        main = launch(MainActivity.class);
        tab(main.findViewById(R.id.commonTabLayout), 2);
        // Picks the first InformationFragment among the activity's fragments; the get in fragment
        // throws if none is there.
        return fragment(InformationFragment.class, main.getSupportFragmentManager().getFragments());
    }

    /**
     * Returns the first fragment of the given class, and throws NoSuchElementException when the
     * list has none.
     */
    private static <T extends Fragment> T fragment(Class<T> type, List<Fragment> fragments) {
        return type.cast(fragments.stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void feedListsInformationAndOpensTheDetail() throws Exception {
        replyList("information/qryInformationInfo", 2, FEED);
        InformationFragment information = openInformation();
        Map<String, String> form = form(requestTo("information/qryInformationInfo"));
        // The first request asks for page 1 with 10 rows.
        assertEquals("1", form.get("pageNum"));
        assertEquals("10", form.get("pageSize"));
        RecyclerView list = information.getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 2);

        tapRow(list, 2);   // the second article (position 0 is the banner header)
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Adapter position 1 is the first article: "12阅读" comes from its num1 of 12 and "3评论" from
        // its num2 of 3.
        assertEquals("白菜价格回落", text(row, R.id.item_infor_title_tv));
        assertEquals("12阅读", text(row, R.id.item_infor_read_tv));
        assertEquals("3评论", text(row, R.id.item_infor_comment_tv));
        // The tapped row at position 2 is the second article, so the detail gets id "12".
        assertEquals("12", started(main, InformationDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void detailShowsTheArticleAndSendsLikesAndComments() throws Exception {
        answerData("information/qryInformationInfoDeatil", "{\"title\":\"白菜价格回落\",\"time\":\"2025-03-01\",\"content\":\"<p>本周白菜降价</p>\",\"num1\":13}");
        answerData("information/qryExpressInfoNumber", "{\"commentNum\":1,\"fabulousNum\":7,\"status\":\"0\"}");
        replyList("information/qryCommentInfo", 1, "[{\"id\":31,\"name\":\"张三\",\"seeTime\":\"03-01\",\"seeDesc\":\"好消息\",\"fabulousNum\":\"2\",\"status\":\"0\"}]");
        InformationDetailActivity detail = launch(InformationDetailActivity.class, InformationDetailActivity.newIntent("11"));
        // Both opening requests are collected by path, since they arrive in no fixed order.
        Map<String, RecordedRequest> opening = requestsTo("information/qryInformationInfoDeatil", "information/qryCommentInfo");
        assertEquals("11", form(opening.get("information/qryInformationInfoDeatil")).get("id"));
        Map<String, String> comments = form(opening.get("information/qryCommentInfo"));
        assertEquals("11", comments.get("id"));
        assertEquals("1", comments.get("pageNum"));
        waitUntil(() -> text(detail, R.id.infor_detail_title_tv).equals("白菜价格回落"));
        // The html content "<p>本周白菜降价</p>" shows as plain text, with the surrounding whitespace
        // trimmed.
        assertEquals("本周白菜降价", text(detail, R.id.infor_detail_content_tv).trim());
        // The read count comes from the detail answer (13), not from the feed's 12.
        assertEquals("13阅读", text(detail, R.id.infor_detail_read_tv));
        waitUntil(() -> text(detail, R.id.tv_infor_like_num).equals("7"));
        assertEquals("1评论", text(detail, R.id.tv_infor_comment_num));

        tap(detail, R.id.iv_infor_like);
        Map<String, String> like = form(requestTo("information/insertLikeInfo"));
        assertEquals("11", like.get("id"));
        // A like on the article itself is sent with type 0 and the article id.
        assertEquals("0", like.get("type"));
        requestTo("information/qryExpressInfoNumber");   // the counts reload

        type(detail, R.id.et_infor_comment, "价格合适");
        tap(detail, R.id.tv_infor_send);
        Map<String, String> comment = form(requestTo("information/insertExpressCommentInfo"));
        assertEquals("11", comment.get("id"));
        assertEquals("价格合适", comment.get("info"));
        assertEquals("0", comment.get("type"));
        waitUntil(() -> "评论成功".equals(toast()));
        // After a successful comment the input is cleared.
        assertEquals("", text(detail, R.id.et_infor_comment));
    }

    @Test
    public void replyGoesToTheTappedCommentAndEmptyTextSendsNothing() throws Exception {
        replyList("information/qryCommentInfo", 1, "[{\"id\":31,\"name\":\"张三\",\"seeTime\":\"03-01\",\"seeDesc\":\"好消息\",\"fabulousNum\":\"2\",\"status\":\"0\"}]");
        InformationDetailActivity detail = launch(InformationDetailActivity.class, InformationDetailActivity.newIntent("11"));
        // Sending with an empty input shows a toast and must not send any comment request.
        tap(detail, R.id.tv_infor_send);
        assertEquals("请输入评论内容", toast());
        assertNoRequestTo("information/insertExpressCommentInfo");

        RecyclerView list = detail.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);
        tapRow(list, 0);   // lays the rows out
        // The single comment sits at adapter position 1.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        tap(row.findViewById(R.id.infor_msg));
        // Tapping a comment turns the input into a reply to its author, shown in the hint.
        assertEquals("回复张三：", ((EditText) detail.findViewById(R.id.et_infor_comment)).getHint().toString());
        type(detail, R.id.et_infor_comment, "同意");
        tap(detail, R.id.tv_infor_send);
        Map<String, String> reply = form(requestTo("information/insertExpressCommentInfo"));
        assertEquals("1", reply.get("type"));
        // A reply is type 1 and carries the tapped comment's id 31 as lowexpressId.
        assertEquals("31", reply.get("lowexpressId"));
        assertEquals("同意", reply.get("info"));

        tap(row.findViewById(R.id.infor_fabulous_iv));
        Map<String, String> like = form(requestTo("information/insertLikeInfo"));
        // A like on a comment carries the comment id as comentId, with type 1.
        assertEquals("31", like.get("comentId"));
        assertEquals("1", like.get("type"));
    }

    @Test
    public void rankingAndMessageTabsLoadTheirLists() throws Exception {
        InformationFragment information = openInformation();
        CommonTabLayout tabs = information.getView().findViewById(R.id.information_tab);
        tab(tabs, 2);
        // the pager loads the shown page (type 2) and its neighbours, in no fixed order
        Set<String> types = new HashSet<>();
        // Reads at most three ranking requests and stops once the shown page's type "2" has been
        // seen.
        for (int i = 0; i < 3 && !types.contains("2"); i++)
            types.add(form(requestTo("center/queryUserRank")).get("type"));
        assertTrue(types.toString(), types.contains("2"));
        // Some visible child page of the information tab must hold a ranking list fragment.
        assertTrue(information.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f.isVisible() && f.getChildFragmentManager().getFragments().stream()
                        .anyMatch(InformationRankingListFragment.class::isInstance)));

        tab(tabs, 3);
        assertEquals("1", form(requestTo("pushMessage/getPushMessageInfo")).get("userType"));
        MsgCenterFragment messages = fragment(MsgCenterFragment.class, information.getChildFragmentManager().getFragments());
        assertTrue(messages.isVisible());
        // The message tab hides the information tab's refresh layout.
        assertEquals(View.GONE, information.getView().findViewById(R.id.smartRefresh).getVisibility());
    }

    @Test
    public void readingAnArticleRefreshesTheUnreadBadge() throws Exception {
        InformationFragment information = openInformation();
        // The feed request is taken first so that it is not mistaken for the requests that follow.
        requestTo("information/qryInformationInfo");
        // The unread count is answered only now, after the tab's first load, so the badge can come
        // only from reading the article.
        answerData("information/qryInformationNum", "{\"num\":4}");
        launch(InformationDetailActivity.class, InformationDetailActivity.newIntent("11"));
        requestTo("information/qryInformationInfoDeatil");
        // Opening the detail makes the screen ask for the unread count again, and the badge on tab
        // 0 shows the answered 4.
        requestTo("information/qryInformationNum");
        CommonTabLayout tabs = information.getView().findViewById(R.id.information_tab);
        waitUntil(() -> tabs.getMsgView(0).getVisibility() == View.VISIBLE);
        assertEquals("4", tabs.getMsgView(0).getText().toString());
    }
}
