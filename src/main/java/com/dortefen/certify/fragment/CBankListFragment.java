/*
 * Shows a searchable bank list for the public-account flow and returns the chosen bank to the
 * fragment that opened it. The list is loaded from the banklist endpoint once the view is created.
 * The search box filters the adapter, and the side index bar jumps the list to the first row of a
 * section. Picking a bank sends its name and id to the target fragment's onActivityResult with the
 * target request code, then pops this screen with a back press. The caller must therefore have set
 * a target fragment.
 */
package com.dortefen.certify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.R;
import com.dortefen.certify.model.Bank;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.widget.IndexBankAdapter;
import com.dortefen.certify.widget.IndexBar;
import com.dortefen.certify.widget.ScrollerListener;
import com.dortefen.certify.widget.SearchView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Collection;

import okhttp3.HttpUrl;

public class CBankListFragment extends AbsCertifyFragment {
    private ListView mListView;
    private SearchView mSearchView;
    private IndexBar mScroller;

    /**
     * Owns the bank data shown in the list; every list position below is resolved through it.
     */
    private IndexBankAdapter mBankAdapter;
    /**
     * Holds the running request; non-null means a load is in progress, and it is cleared once
     * parsing finishes.
     */
    private ParseFull mParseFull;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.certify_search_bank, container, false);
        mListView = (ListView) root.findViewById(R.id.certify_list);
        mListView.setAdapter(mBankAdapter = new IndexBankAdapter(getLayoutInflater(savedInstanceState)));
        mBankAdapter.setShowKey(true);

        mSearchView = (SearchView) root.findViewById(R.id.certify_search);
        mSearchView.setChangeListener(new SearchView.OnTextChangeListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke passes the whole query text to the adapter's Filter.
                mBankAdapter.getFilter().filter(newText);
                return true;
            }
        });
        mScroller = (IndexBar) root.findViewById(R.id.certify_scroll);
        mScroller.setScrollerListener(new ScrollerListener() {
            @Override
            public void onSectionClicked(int section) {
                // A negative position means the section has no row, so the list stays where it is.
                int position = mBankAdapter.getPositionForSection(section);
                if (position >= 0) {
                    mListView.setSelection(position);
                }
            }

            @Override
            public void onScrollPositionChanged(float position, int section) {
                // Dragging along the index bar jumps the list the same way a tap on a section
                // does.
                int pos = mBankAdapter.getPositionForSection(section);
                if (pos >= 0) {
                    mListView.setSelection(pos);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                Bank bank = (Bank) mBankAdapter.getItem(position);
                // A null item is ignored, so a click that maps to no bank does nothing.
                if (bank == null) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("name", bank.getName());
                data.putExtra("id", bank.rid());
                // The result is delivered by calling onActivityResult directly with result code 0;
                // the extras are "name" and the bank's rid under "id".
                getTargetFragment().onActivityResult(getTargetRequestCode(), 0, data);
                // The list closes only after the result has been delivered.
                getActivity().onBackPressed();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts once the views exist, because the success callback writes into the
        // adapter created in onCreateView.
        request();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("对公账号开户行");
    }

    private void request() {
        // Prevents a second load while one is still running.
        if (mParseFull == null) {
            ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(getContext())
                    .url(HttpUrl.parse("https://authcenter.example/authcenter/" + CertifyItem.PUBACCOUNT.getPath() + "/banklist"))
                    .get().addNetParser(new JsonNetParse(new TypeToken<CertifyBean<Bank>>() {
                    }));
            builder.resultHandler(new ApiResultHandler(getContext()) {
                @Override
                public void onParseFinishMain(ParseFull parseFull, ParseFull.ParseResult parseResult) {
                    // Clearing the reference after base handling lets a later request() start a
                    // new load, whatever the outcome.
                    super.onParseFinishMain(parseFull, parseResult);
                    mParseFull = null;
                }

                @Override
                protected void onSuccess(CertifyBean<?> bean) {
                    // The data is cast to a collection of Bank, matching the element type declared
                    // in the TypeToken above.
                    mBankAdapter.setBanks((Collection<? extends Bank>) bean.getData());
                }
            });
            mParseFull = builder.build();
            mParseFull.execute(CertifyApp.getInstance().getHttpClient());
        }
    }
}
