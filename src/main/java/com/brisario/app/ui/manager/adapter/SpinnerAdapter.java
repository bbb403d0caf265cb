/*
 * Feeds a spinner with department entries from a list of DeptBean, drawing each entry as a single
 * text label. getView recycles convertView through a ViewHolder stored in the view's tag.
 * setNewData swaps the backing list and tells the spinner to redraw.
 */
package com.brisario.app.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brisario.app.R;
import com.brisario.app.model.ma.DeptBean;

import java.util.ArrayList;
import java.util.Locale;

public class SpinnerAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<DeptBean> deptBeans;

    public SpinnerAdapter(ArrayList<DeptBean> deptBeans, Context context) {
        this.deptBeans = deptBeans;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner asks for no views.
        return deptBeans == null ? 0 : deptBeans.size();
    }

    @Override
    public DeptBean getItem(int position) {
        return deptBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_spinner_drop, null);
            holder = new ViewHolder(convertView);
        }
        // This serves both new and recycled views: the ViewHolder constructor stores itself as the
        // tag, so the tag holds the holder for every view inflated here.
        holder = (ViewHolder) convertView.getTag();
        DeptBean bean = deptBeans.get(position);
        String name = bean.getDept_name() == null ? "" : bean.getDept_name();
        // A zero total shows the bare name; otherwise the count is appended, e.g. name "Sales"
        // with total 3 gives "Sales(3)". A null name is shown as an empty string.
        if (bean.getTotal() == 0)
            holder.tv.setText(name);
        else
            holder.tv.setText(String.format(Locale.getDefault(), "%s(%d)", name, bean.getTotal()));

        return convertView;
    }


    class ViewHolder {
        TextView tv;

        ViewHolder(View rootView) {
            tv = rootView.findViewById(R.id.tv);
            rootView.setTag(this);
        }
    }

    /**
     * Stores the passed list reference as the new backing data, then notifies so every visible row
     * is rebuilt.
     */
    public void setNewData(ArrayList<DeptBean> deptBeans){
        this.deptBeans = deptBeans;
        notifyDataSetChanged();
    }
}
