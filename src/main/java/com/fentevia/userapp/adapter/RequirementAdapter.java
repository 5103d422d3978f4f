/*
 * List adapter for requirement records that keeps its own list. Items enter through
 * add(RequirementInfo), and getCount and getItem read only that list, not the parent
 * ArrayAdapter's storage. Each row shows title, submission date, last date, completion date,
 * status and mentor id. Its view lookups are cached in a RequirementHolder stored in the row's
 * tag.
 */
package com.fentevia.userapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fentevia.userapp.R;
import com.fentevia.userapp.model.RequirementInfo;

import java.util.ArrayList;
import java.util.List;

public class RequirementAdapter extends ArrayAdapter {
    /**
     * Holds every row. Because getCount and getItem are overridden to read this list, items added
     * through the parent's own methods are never shown.
     */
    List<RequirementInfo> list = new ArrayList<>();
    public Context context;

    public RequirementAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    /**
     * An overload that appends to the local list only and does not notify. The list view shows new
     * items only after notifyDataSetChanged is called.
     */
    public void add(RequirementInfo object) {
        list.add(object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    public static class RequirementHolder {
        TextView txtTitle, txtSubmittedOn, txtLastDate, txtLastUpdate, txtStatus, txtMentorId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RequirementHolder requirementHolderView;
        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.single_requirement, parent, false);

            requirementHolderView = new RequirementHolder();

            requirementHolderView.txtTitle = convertView.findViewById(R.id.txtTitle);
            requirementHolderView.txtSubmittedOn = convertView.findViewById(R.id.txtSubmittedOn);
            requirementHolderView.txtLastDate = convertView.findViewById(R.id.txtLastDate);
            requirementHolderView.txtLastUpdate = convertView.findViewById(R.id.txtLastUpdate);
            requirementHolderView.txtStatus = convertView.findViewById(R.id.txtStatus);
            requirementHolderView.txtMentorId = convertView.findViewById(R.id.txtMentorId);

            convertView.setTag(requirementHolderView);
        } else {
            requirementHolderView = (RequirementHolder) convertView.getTag();
        }
        // getItem reads the local list, so the cast always receives a RequirementInfo.
        RequirementInfo requirementInfo = (RequirementInfo) this.getItem(position);

        requirementHolderView.txtTitle.setText(requirementInfo.getProject_title());
        requirementHolderView.txtSubmittedOn.setText(requirementInfo.getSubmitted_on());
        requirementHolderView.txtLastDate.setText(requirementInfo.getLast_date());
        // The last-update field shows the completed-on value.
        requirementHolderView.txtLastUpdate.setText(requirementInfo.getCompleted_on());
        requirementHolderView.txtStatus.setText(requirementInfo.getStatus());
        requirementHolderView.txtMentorId.setText(requirementInfo.getMentor_id());
        return convertView;
    }
}
