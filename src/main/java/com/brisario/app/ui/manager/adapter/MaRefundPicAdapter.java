/*
 * Feeds the refund picture grid from a list of image URLs, using item_grid_pic2 for each cell.
 * Each URL becomes a Glide-loaded picture with a delete icon, followed by a camera cell while
 * fewer than three pictures are present. For example, one URL gives two cells and three URLs give
 * three. Delete taps pass the cell position to the onDeletePicClick callback, and the owner
 * updates the list.
 */
package com.brisario.app.ui.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brisario.app.R;

import java.util.List;

public class MaRefundPicAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;
    /**
     * Read each time a cell is built, so a callback set after the grid has drawn affects only
     * cells built later.
     */
    private onDeletePicClick onDeletePicClick;

    public MaRefundPicAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    public void setOnDeletePicClick(MaRefundPicAdapter.onDeletePicClick onDeletePicClick) {
        this.onDeletePicClick = onDeletePicClick;
    }

    /**
     * The list size plus one camera cell, replaced by the bare list size once that total exceeds
     * three. Zero URLs give 1, two give 3 and four give 4.
     */
    public int getCount() {
        int curSize = 1;
        if (mList != null) {
            curSize += mList.size();
        }

        if (curSize > 3) {
            curSize = mList.size();
        }
        return curSize;
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is not reused, so each cell
        // starts from the layout's default state.
        convertView = inflater.inflate(R.layout.item_grid_pic2, parent, false);
        ImageView picIv = convertView.findViewById(R.id.pic_iv);
        ImageView deleteIv = convertView.findViewById(R.id.pic_delete_iv);

        // Indexes below the list size show the URL's picture with a delete icon; the next index
        // shows the camera image with the delete icon gone.
        if (position < mList.size()) {
            String url = mList.get(position);
            Glide.with(mContext).load(url).into(picIv);
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            picIv.setImageResource(R.mipmap.camera);
            deleteIv.setVisibility(View.GONE);
        }

        if (onDeletePicClick != null) {
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the cell was built; it matches the URL
                    // index as long as the list has not changed since the last refresh.
                    onDeletePicClick.onDelete(position);
                }
            });
        }
        return convertView;
    }


    public interface onDeletePicClick {
        void onDelete(int position);
    }
}
