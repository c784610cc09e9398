package com.dortefen.certify.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dortefen.certify.R;
import com.dortefen.certify.model.Bank;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 按索引字母排开的银行列表：每个字母的第一家银行上方显示该字母（setShowKey 打开时）；
 * 按名称过滤；section 为 IndexBar 的字母下标
 */
public class IndexBankAdapter extends BaseAdapter implements SectionIndexer, Filterable {
    private final LayoutInflater mInflater;
    private final List<Bank> mBanks = new ArrayList<>();
    private List<Bank> mShown = new ArrayList<>();
    private boolean mShowKey;

    public IndexBankAdapter(LayoutInflater inflater) {
        mInflater = inflater;
    }

    public void setShowKey(boolean showKey) {
        mShowKey = showKey;
        notifyDataSetChanged();
    }

    public void setBanks(Collection<? extends Bank> banks) {
        mBanks.clear();
        if (banks != null) {
            mBanks.addAll(banks);
        }
        mBanks.sort((a, b) -> a.getKey().compareTo(b.getKey()));
        mShown = new ArrayList<>(mBanks);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < mShown.size() ? mShown.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : mInflater.inflate(R.layout.certify_bank_index_item, parent, false);
        Bank bank = mShown.get(position);
        TextView key = row.findViewById(R.id.certify_bank_key);
        key.setText(bank.getKey());
        boolean first = position == 0 || !mShown.get(position - 1).getKey().equals(bank.getKey());
        key.setVisibility(mShowKey && first ? View.VISIBLE : View.GONE);
        ((TextView) row.findViewById(R.id.certify_bank_name)).setText(bank.getName());
        return row;
    }

    @Override
    public Object[] getSections() {
        return IndexBar.SECTIONS;
    }

    /** 该字母第一家银行的位置；没有以它为索引的银行时为 -1 */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= IndexBar.SECTIONS.length) {
            return -1;
        }
        for (int i = 0; i < mShown.size(); i++) {
            if (mShown.get(i).getKey().equals(IndexBar.SECTIONS[section])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        Bank bank = (Bank) getItem(position);
        for (int i = 0; bank != null && i < IndexBar.SECTIONS.length; i++) {
            if (IndexBar.SECTIONS[i].equals(bank.getKey())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Bank> found = new ArrayList<>();
                for (Bank bank : mBanks) {
                    if (constraint == null || bank.getName().contains(constraint)) {
                        found.add(bank);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mShown = (List<Bank>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
