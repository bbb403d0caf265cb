/*
 * Shows comments on an information item, each with name, time, text, like count and avatar, and
 * beneath it a flattened list of all its nested replies. generateBean walks the reply tree depth
 * first and records for each reply the name of the comment it answers. The inner MyAdapter renders
 * each reply as one colored line and passes taps back to InformationDetailActivity.clickComment.
 */
package com.brisario.app.ui.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.InformationComment;
import com.brisario.app.ui.client.activity.InformationDetailActivity;
import com.selnero.lib.utils.ImageLoad;

import java.util.ArrayList;
import java.util.List;

public class InformationReplyAdapter extends BaseQuickAdapter<InformationComment,BaseViewHolder> {
    private InformationDetailActivity mActivity;

    public InformationReplyAdapter(InformationDetailActivity activity) {
        super(R.layout.item_infor_reply);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationComment item) {
        // Taps on the message and like views are reported to the adapter's item child click
        // listener rather than handled here.
        helper.setText(R.id.infor_name_tv,item.getName())
                .setText(R.id.infor_time_tv,item.getSeeTime())
                .setText(R.id.infor_reply_content_tv,item.getSeeDesc())
                .addOnClickListener(R.id.infor_msg)
                .addOnClickListener(R.id.infor_fabulous_iv)
        ;
        // An empty or missing like count leaves the text untouched, and a count of "0" shows blank
        // instead of zero.
        if (!TextUtils.isEmpty(item.getFabulousNum())){
            String fabulousNum = item.getFabulousNum();
            helper.setText(R.id.infor_fabulous_tv,"0".equals(fabulousNum)?"":fabulousNum);
        }

        ImageView fabulousIv = helper.getView(R.id.infor_fabulous_iv);
        // The like icon is selected only when status equals "1"; any other value, including null,
        // clears it.
        fabulousIv.setSelected("1".equals(item.getStatus()));

        if (!TextUtils.isEmpty(item.getUrl())){
            ImageView imageView = helper.getView(R.id.infor_user_icon_iv);
            ImageLoad.errorLoading(mActivity.getApplication(), item.getUrl(), imageView);
        }

        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        // Without children the nested list is hidden; otherwise it gets a new adapter each bind,
        // so a recycled row does not keep earlier replies.
        recyclerView.setVisibility(item.getChildren() == null? View.GONE:View.VISIBLE);
        if (item.getChildren() != null){
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            MyAdapter adapter = new MyAdapter();
            recyclerView.setAdapter(adapter);
            // Direct children start with a null parent name, so their lines render without the 回复
            // part.
            adapter.setNewData(generateBean(null,item.getChildren(),new ArrayList<>()));
        }
    }

    /**
     * 递归展开子评论，并为每条记录设置被回复人的名字
     */
    private List<InformationComment> generateBean(String parentName, List<InformationComment> data, ArrayList<InformationComment> list) {
        // The order is depth first and the same list is passed down and returned: for A with child
        // B with child C, plus sibling D, the list is A, B, C, D, and C's reply name is B's name;
        // the beans themselves are modified in place.
        for (int i = 0; i < data.size(); i++) {
            InformationComment entity = data.get(i);
            entity.setReplayName(parentName);
            list.add(entity);
            if (entity.getChildren() != null)
                generateBean(entity.getName(),entity.getChildren(), list);
        }
        return list;
    }

    private class MyAdapter extends BaseQuickAdapter<InformationComment,BaseViewHolder>{

        private final int linkNorTextColor,linkPressBgColor,textGrayColor;

        private MyAdapter() {
            super(R.layout.item_childern_replay);

            // The colors come from the activity's resources, so mActivity must be set before a
            // nested adapter is created.
            linkNorTextColor = mActivity.getResources().getColor(R.color.comments_blue);
            linkPressBgColor = 0xff87cefa;
            textGrayColor = mActivity.getResources().getColor(R.color.comments_txt_gray);
        }

        @Override
        protected void convert(BaseViewHolder helper, InformationComment item) {
            TextView tv = helper.getView(R.id.tv);
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();

            // Without a reply name the line reads name：text; with one it reads name 回复
            // target：text, with names in the blue color and text in gray.
            if (TextUtils.isEmpty(item.getReplayName())){
                spanBuild.append(new SpecialTextUnit(item.getName()//内容
                        ,linkNorTextColor)// 设置普通状态下文字颜色
                ).append(new SpecialTextUnit("："+item.getSeeDesc(),textGrayColor));
            }else {
                spanBuild.append(new SpecialTextUnit(item.getName()//内容
                        ,linkNorTextColor)// 设置普通状态下文字颜色
                ).append(new SpecialTextUnit("回复",textGrayColor)).append(new SpecialTextUnit(item.getReplayName()+"：",linkNorTextColor)
                ).append(new SpecialTextUnit(item.getSeeDesc(),textGrayColor));
            }
            tv.setText(spanBuild.build());

            // A new listener is attached on each bind and captures that row's item, so a tap
            // reports the comment currently shown.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivity != null){
                        mActivity.clickComment(item);
                    }
                }
            });

        }
    }
}
