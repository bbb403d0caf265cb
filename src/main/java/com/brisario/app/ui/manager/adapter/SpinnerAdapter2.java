/*
 * Supplies spinner rows for a list of WarehouseBean, showing each entry's department name as a
 * single text label. Views are recycled through a ViewHolder kept in the view tag. setNewData
 * replaces the backing list and triggers a redraw.
 */
package com.brisario.app.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brisario.app.R;
import com.brisario.app.model.WarehouseBean;

import java.util.ArrayList;

public class SpinnerAdapter2 extends BaseAdapter {
    private Context mContext;
    private ArrayList<WarehouseBean> deptBeans;

    public SpinnerAdapter2(ArrayList<WarehouseBean> deptBeans, Context context) {
        this.deptBeans = deptBeans;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list yields a count of zero, so no rows are requested.
        return deptBeans == null ? 0 : deptBeans.size();
    }

    @Override
    public WarehouseBean getItem(int position) {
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
        // The holder constructor tags each inflated view with itself, so this lookup serves both
        // freshly inflated and recycled views.
        holder = (ViewHolder) convertView.getTag();
        WarehouseBean bean = deptBeans.get(position);
        // Null names become an empty string; unlike the department spinner, no count suffix is
        // added.
        String name = bean.getDeptName() == null ? "" : bean.getDeptName();
        holder.tv.setText(name);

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
     * Stores the new list reference and notifies so the spinner rebuilds its rows.
     */
    public void setNewData(ArrayList<WarehouseBean> deptBeans){
        this.deptBeans = deptBeans;
        notifyDataSetChanged();
    }
}
