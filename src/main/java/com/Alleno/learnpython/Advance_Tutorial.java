/*
 * Lists the advanced tutorial titles from a string-array resource, marks each as read or unread
 * from flags kept in DataStorage, and lets the user search and open them. onCreate builds one
 * BeanBasicTutorial per title, tagged with its array index, and hands the shared tutorialList to
 * AdvanceAdapter. Typing in the toolbar search box runs filter, which swaps a narrowed list into
 * the adapter. Tapping a row saves its read flag and the updated count, then starts Tutorial with
 * the row's original index.
 */
package com.Alleno.learnpython;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Advance_Tutorial extends AppCompatActivity {

    Toolbar tbadvanceTutorial;
    private AdvanceAdapter adapter;
    /**
     * Full unfiltered list, built once in onCreate; filter always searches this list, so clearing
     * the query brings back every title.
     */
    private List<BeanBasicTutorial> tutorialList = new ArrayList<>();
    /**
     * Count of read tutorials, seeded in onCreate from the stored flags, raised on the first tap
     * of an unread row and then saved under the total-read key.
     */
    int totalRead;

    DataStorage storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance__tutorial);
        RecyclerView recyclerView = findViewById(R.id.rvAdvanceTutorial);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(Advance_Tutorial.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        tbadvanceTutorial = findViewById(R.id.tbAdvanceTutorial);
        setSupportActionBar(tbadvanceTutorial);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        List<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.advance_tutorial)));

        BeanBasicTutorial info;
        // Must exist before the loop below reads each title's flag from it, and before any row
        // click writes to it.
        storage = new DataStorage(getApplicationContext(), getResources().getString(R.string.data_storage_file));
        totalRead = 0;

        for (int i = 0; i < options.size(); i++) {
            boolean isReaded = false;
            // The flag key is the isread key, an underscore and the title's array index, so index
            // 3 looks up key plus "_3"; a click writes the flag under the same pattern.
            if ((boolean) storage.Read(getResources().getString(R.string.advance_tutorial_isread_key) + "_" + i, 5)) {
                isReaded = true;
                totalRead++;
            }
            // Storing i in the bean lets it survive filtering: row positions change, but the
            // storage key and the Tutorial extra still use this number.
            info = new BeanBasicTutorial(options.get(i), isReaded, i);
            tutorialList.add(info);
        }
        adapter = new AdvanceAdapter(tutorialList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.basic, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // The query listener is attached when the search item is selected, so each later text
        // change goes through filter.
        if (id == R.id.menu_search) {
            final SearchView searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    filter(newText);
                    return false;
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<BeanBasicTutorial> filteredList = new ArrayList<>();

        //looping through existing elements and adding the element to filtered list
        for (BeanBasicTutorial s : tutorialList) {
            // Case-insensitive substring test on the trimmed title; an empty query matches every
            // title, so "" gives the full list and "loop" keeps only titles containing it in any
            // case.
            if (s.getTitle().toLowerCase().trim().contains(text.toLowerCase())) {
                //if the existing elements contains the search input
                filteredList.add(s);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        adapter.filterList(filteredList);
    }


    public class AdvanceAdapter extends RecyclerView.Adapter<AdvanceAdapter.ViewHolder> {

        private List<BeanBasicTutorial> list;

        public AdvanceAdapter(List<BeanBasicTutorial> list) {
            this.list = list;
        }

        /**
         * Swaps the list reference instead of copying; the beans inside are the same objects as in
         * tutorialList, so marking one read here also marks it in the full list.
         */
        public void filterList(List<BeanBasicTutorial> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView txtTitle;
            ImageView image_Done;
            View mview;

            public ViewHolder(View itemView) {
                super(itemView);
                mview = itemView;
                txtTitle = itemView.findViewById(R.id.txtTitle);
                image_Done = itemView.findViewById(R.id.image_done);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            final BeanBasicTutorial tutorial = list.get(position);
            // x is the title's original array index, not the adapter position: after filtering,
            // row 0 may hold the title at index 5, and x stays 5.
            final int x = tutorial.getPosition();
            holder.txtTitle.setText(tutorial.getTitle());
            holder.image_Done.setImageResource(R.drawable.done);

            // Rows are recycled, so visibility is set in both branches; a reused row would
            // otherwise keep the tick from a read item it showed before.
            if (tutorial.isReaded()) {
                holder.image_Done.setVisibility(View.VISIBLE);
            } else {
                holder.image_Done.setVisibility(View.INVISIBLE);
            }

            holder.mview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first tap on an unread row raises the count and writes storage, so
                    // repeated taps never count a tutorial twice; both branches then open Tutorial
                    // with the same extras.
                    if (!tutorial.isReaded()) {
                        totalRead++;
                        tutorial.setReaded(true);

                        //Key:  <advance_tutorial_isread_key>_position          Value: true
                        storage.write(getResources().getString(R.string.advance_tutorial_isread_key) + "_" + x, true);

                        // Store totalRead under <advance_tutorial_totalread_key>
                        storage.write(getResources().getString(R.string.advance_tutorial_totalread_key), totalRead);

                        holder.image_Done.setVisibility(View.VISIBLE);
                        startActivity(new Intent(Advance_Tutorial.this, Tutorial.class).putExtra("uri", x).putExtra("type", 2));
                    } else {
                        startActivity(new Intent(Advance_Tutorial.this, Tutorial.class).putExtra("uri", x).putExtra("type", 2));
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            return list.size();
        }
    }


}
