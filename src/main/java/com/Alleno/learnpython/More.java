/*
 * Shows a list of titles from a string array, each with a done icon when stored state marks it
 * read, and opens the Tutorial screen for a tapped entry. In onCreate, each array index gets a
 * stored read flag, and the number already read is counted into totalRead. Tapping an entry for
 * the first time sets its flag, raises totalRead and persists both through storage. A toolbar
 * search field narrows the shown entries by a case-insensitive substring match; the adapter swaps
 * lists while sharing the same entry objects.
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

public class More extends AppCompatActivity {

    Toolbar tbMVC;

    /**
     * Full list of entries, filled once in onCreate; filter always searches this list, even while
     * the adapter shows a narrower one.
     */
    private List<BeanBasicTutorial> tutorialList = new ArrayList<>();
    DataStorage storage;
    MVCAdapter adapter;
    /**
     * Number of entries marked read, seeded from stored flags and raised by one on each first
     * click of an entry.
     */
    int totalRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        RecyclerView recyclerView = findViewById(R.id.rvMVC);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(new MVCAdapter(tutorialList));

        tbMVC = findViewById(R.id.tbMVC);
        setSupportActionBar(tbMVC);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // An entry's index in this array is both its storage key suffix and the position sent to
        // Tutorial.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.MVC)));
        storage = new DataStorage(getApplicationContext(), getResources().getString(R.string.data_storage_file));
        totalRead = 0;

        // Restore the read state of each entry and count the ones already read
        for (int i = 0; i < list.size(); i++) {
            boolean isRead = false;
            // For index 2 the key is the isread string plus "_2"; the result is cast to boolean,
            // so the stored value must be a Boolean.
            if ((boolean) storage.Read(getResources().getString(R.string.practice_program_isread_key) + "_" + i, 5)) {
                isRead = true;
                totalRead++;
            } else {
                isRead = false;
            }
            BeanBasicTutorial tutorial = new BeanBasicTutorial(list.get(i), isRead, i);
            tutorialList.add(tutorial);
        }

        // The adapter field is set only after the list is filled; filter depends on it being
        // non-null.
        adapter = new MVCAdapter(tutorialList);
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
        // The query listener is attached when the search item is selected, after which every text
        // change reruns filter.
        if (id == R.id.menu_search) {
            SearchView searchView = (SearchView) item.getActionView();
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

    /**
     * Example: typing "Loop" becomes "loop" and keeps a title such as "For Loops"; empty text
     * matches every title, bringing back the full list.
     */
    private void filter(String text) {
        ArrayList<BeanBasicTutorial> filteredList = new ArrayList<>();
        text = text.toLowerCase();
        for (BeanBasicTutorial s : tutorialList) {
            if (s.getTitle().toLowerCase().trim().contains(text)) {
                filteredList.add(s);
            }
        }
        adapter.filterList(filteredList);
    }

    public class MVCAdapter extends RecyclerView.Adapter<MVCAdapter.ViewHolder> {

        private List<BeanBasicTutorial> list;

        public MVCAdapter(List<BeanBasicTutorial> list) {
            this.list = list;
        }

        /**
         * Only the list reference changes; entries are the same objects as in tutorialList, so
         * read flags set while filtered stay set in the full list.
         */
        public void filterList(List<BeanBasicTutorial> filteredList) {
            this.list = filteredList;
            notifyDataSetChanged();
        }

        @Override
        public MVCAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
            return new MVCAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MVCAdapter.ViewHolder holder, final int position) {
            final BeanBasicTutorial tutorial = list.get(position);
            // The entry's own array index, not the adapter position; after filtering, position 0
            // might hold entry 4, and x keeps storage keys and the Tutorial extra matched to entry
            // 4.
            final int x = tutorial.getPosition();
            holder.txtTitle.setText(tutorial.getTitle());
            holder.image_Done.setImageResource(R.drawable.done);

            // Both branches set visibility because recycled holders may still show a previous
            // entry's state.
            if (tutorial.isReaded()) {
                holder.image_Done.setVisibility(View.VISIBLE);
            } else {
                holder.image_Done.setVisibility(View.INVISIBLE);
            }

            holder.mview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first click counts; later clicks just open Tutorial with the same
                    // "uri" and "type" extras.
                    if (!tutorial.isReaded()) {
                        totalRead++;
                        tutorial.setReaded(true);
                        storage.write(getResources().getString(R.string.practice_program_isread_key) + "_" + x, true);
                        storage.write(getResources().getString(R.string.practice_program_totalread_key), totalRead);
                        holder.image_Done.setVisibility(View.VISIBLE);
                        startActivity(new Intent(More.this, Tutorial.class).putExtra("uri", x).putExtra("type", 3));
                    } else {
                        startActivity(new Intent(More.this, Tutorial.class).putExtra("uri", x).putExtra("type", 3));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Follows whichever list is current, filtered or full.
            return list.size();

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtTitle;
            ImageView image_Done;
            View mview;

            /**
             * Looks up the child views once per holder; mview is the row root that receives
             * clicks.
             */
            public ViewHolder(View view) {
                super(view);
                mview = view;
                txtTitle = view.findViewById(R.id.txtTitle);
                image_Done = view.findViewById(R.id.image_done);
            }
        }
    }
}
