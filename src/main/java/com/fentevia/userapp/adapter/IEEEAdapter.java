/*
 * Shows a searchable list of paper entries and lets the user download each one's file through the
 * system download service. Each row shows title, year, domain and abstract, and lookups of the
 * row's views are cached in an IEEEHolder kept in the row's tag. The filter searches a saved copy
 * of the full list and swaps the filtered result into ieeeInfoArrayList, which every list callback
 * reads. A row's download button builds the file URL as ServerUtility.ServerURL plus "/uploads/"
 * plus the item's link, and hands it to a DownloadFile task that enqueues it with DownloadManager.
 */
package com.fentevia.userapp.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentevia.userapp.R;
import com.fentevia.userapp.helper.ServerUtility;
import com.fentevia.userapp.model.IEEEInfo;

import java.util.ArrayList;

public class IEEEAdapter extends BaseAdapter implements Filterable {
    /**
     * Full, unfiltered list, saved the first time the filter runs. Every later search reads this
     * copy, so a user can narrow a query and then widen it again and get the hidden items back.
     */
    public ArrayList<IEEEInfo> orig;
    /**
     * List on screen now; the filter replaces it, and getCount, getItem and getView all read it.
     */
    public ArrayList<IEEEInfo> ieeeInfoArrayList;
    public Context context;
    /**
     * Set again on each DownloadFile run, not in the constructor.
     */
    DownloadManager downloadManager;

    public IEEEAdapter(Context context, ArrayList<IEEEInfo> ieeeInfoArrayList) {
        this.context = context;
        this.ieeeInfoArrayList = ieeeInfoArrayList;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults oReturn = new FilterResults();
                final ArrayList<IEEEInfo> results = new ArrayList<>();
                // On the first search, save the full list before any filtering. Later calls skip
                // this, so they never filter an already filtered list.
                if (orig == null)
                    orig = ieeeInfoArrayList;
                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (final IEEEInfo g : orig) {
                            // Case-insensitive substring match on the title. For example, "net"
                            // matches "Neural Network Design". An empty query matches every item,
                            // because contains("") is true.
                            if (g.getTitle().toLowerCase().contains(constraint.toString().toLowerCase()))
                                results.add(g);
                        }
                    }
                    oReturn.values = results;
                }
                return oReturn;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list is replaced; orig keeps all items for the next search.
                ieeeInfoArrayList = (ArrayList<IEEEInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ieeeInfoArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return ieeeInfoArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        IEEEHolder ieeeHolderView;
        // New rows are inflated and have their views looked up once. Recycled rows get the same
        // holder back from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.single_ieee_paper, parent, false);

            ieeeHolderView = new IEEEHolder();

            ieeeHolderView.txtTitle = convertView.findViewById(R.id.txtTitle);
            ieeeHolderView.txtYear = convertView.findViewById(R.id.txtYear);
            ieeeHolderView.txtDomain = convertView.findViewById(R.id.txtDomain);
            ieeeHolderView.txtAbstract = convertView.findViewById(R.id.txtAbstract);

            ieeeHolderView.btn_download = convertView.findViewById(R.id.btn_download);

            convertView.setTag(ieeeHolderView);
        } else {
            ieeeHolderView = (IEEEHolder) convertView.getTag();
        }

        ieeeHolderView.txtTitle.setText(ieeeInfoArrayList.get(position).getTitle());
        ieeeHolderView.txtYear.setText(String.valueOf(ieeeInfoArrayList.get(position).getYear()));
        ieeeHolderView.txtDomain.setText(String.valueOf(ieeeInfoArrayList.get(position).getDomain()));
        ieeeHolderView.txtAbstract.setText(String.valueOf(ieeeInfoArrayList.get(position).getAbstract_()));

        // The listener is set again on every bind, so a recycled row downloads the item now at its
        // position and not the one it showed before.
        ieeeHolderView.btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with an empty link have nothing to download, so a tap does nothing.
                if (!"".equals(ieeeInfoArrayList.get(position).getLink())) {
                    // For example, a link "a.pdf" gives ServerURL + "/uploads/a.pdf".
                    String Url = ServerUtility.ServerURL + "/uploads/" + ieeeInfoArrayList.get(position).getLink();
                    new DownloadFile(Url).execute();
                }
            }
        });

        return convertView;
    }

    public class IEEEHolder {
        TextView txtTitle, txtYear, txtDomain, txtAbstract;
        ImageView btn_download;
    }

    /**
     * Takes its URL through the constructor; the varargs given to execute() are ignored.
     */
    public class DownloadFile extends AsyncTask<String, String, String> {
        String url = "";

        public DownloadFile(String url) {
            this.url = url;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Only enqueues the request; DownloadManager does the transfer and shows a
                // notification when it finishes. Any exception is printed and swallowed, and the
                // task always returns null.
                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri Download_Uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                downloadManager.enqueue(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
