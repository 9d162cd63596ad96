/*
 * Shows the basic tutorial titles from a string-array resource with a tick on each one already
 * marked read in DataStorage, and supports searching and opening a tutorial. onCreate reads one
 * stored flag per title index, counts the true ones into totalRead, and gives the list to
 * BasicAdapter. Search text changes go through filter, which hands the adapter a narrowed list of
 * the same bean objects. A tap saves the row's read flag and the new total before launching
 * Tutorial with the title's index and a type extra of 1.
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

public class Basic_tutorial extends AppCompatActivity {


    Toolbar tbBasicTutorial;
    private BasicAdapter adapter;
    /**
     * Holds every title in array order and is never replaced, so each search filters from the
     * complete set.
     */
    private List<BeanBasicTutorial> tutorialList = new ArrayList<>();
    /**
     * Number of basic tutorials read; starts from the flags counted in onCreate and grows by one
     * for each newly read title, with the new value written after each such tap.
     */
    int totalRead;

    DataStorage storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_tutorial);
        RecyclerView recyclerView = findViewById(R.id.rvBasicTutorial);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        tbBasicTutorial = findViewById(R.id.tbBasicTutorial);
        setSupportActionBar(tbBasicTutorial);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        List<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.basic_tutorial)));

        BeanBasicTutorial info;
        // Created before the loop so each title's flag can be read, and kept in a field for the
        // click handler's writes.
        storage = new DataStorage(getApplicationContext(), getResources().getString(R.string.data_storage_file));
        totalRead = 0;

        for (int i = 0; i < options.size(); i++) {
            boolean isReaded = false;
            // Flags are stored per index as the isread key followed by "_" and i, e.g. key plus
            // "_0" for the first title; the click handler writes with the same pattern, so the two
            // must stay in step.
            if ((boolean) storage.Read(getResources().getString(R.string.basic_tutorial_isread_key) + "_" + i, 5)) {
                isReaded = true;
                totalRead++;
            }
            // Keeping i in the bean ties each title to its storage key and Tutorial extra wherever
            // it appears in a filtered list.
            info = new BeanBasicTutorial(options.get(i), isReaded, i);
            tutorialList.add(info);
        }
        adapter = new BasicAdapter(tutorialList);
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
        // The text listener is installed here, on selection of the search item, and from then on
        // each keystroke refilters.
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

    // filter logic for searching
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<BeanBasicTutorial> filteredList = new ArrayList<>();

        //looping through existing elements and adding the element to filtered list
        for (BeanBasicTutorial s : tutorialList) {
            // Lowercasing both sides makes the match case-insensitive; with an empty query every
            // title contains "" and the full list comes back.
            if (s.getTitle().toLowerCase().trim().contains(text.toLowerCase())) {
                //if the existing elements contains the search input
                filteredList.add(s);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        adapter.filterList(filteredList);
    }


    // adapter to populate data in the recyclerview
    public class BasicAdapter extends RecyclerView.Adapter<BasicAdapter.ViewHolder> {

        /**
         * Caches the title, tick image and root view of one row so binding does not look them up
         * again on each reuse.
         */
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

        private List<BeanBasicTutorial> list;

        public BasicAdapter(List<BeanBasicTutorial> list) {
            this.list = list;
        }

        /**
         * Points the adapter at the given list and redraws all rows; the beans are shared with
         * tutorialList, so read state set on a filtered row carries over.
         */
        public void filterList(List<BeanBasicTutorial> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            final BeanBasicTutorial tutorial = list.get(position);
            // Original index of the title, e.g. 7 even when a search shows it as the only row at
            // position 0; the storage key and the "uri" extra use this value.
            final int x = tutorial.getPosition();
            holder.txtTitle.setText(tutorial.getTitle());
            holder.image_Done.setImageResource(R.drawable.done);

            // Both visibility branches are needed because recycled holders keep the state of the
            // item they last showed.
            if (tutorial.isReaded()) {
                holder.image_Done.setVisibility(View.VISIBLE);
            } else {
                holder.image_Done.setVisibility(View.INVISIBLE);
            }

            // Whatever happens when a item is clicked
            holder.mview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The read flag guards the bookkeeping: only an unread tutorial bumps
                    // totalRead and is saved, and its tick is shown at once without a rebind; a
                    // read one just opens.
                    if (!tutorial.isReaded()) {
                        totalRead++;
                        tutorial.setReaded(true);

                        //Key:  <basic_tutorial_isread_key>_position          Value: true
                        storage.write(getResources().getString(R.string.basic_tutorial_isread_key) + "_" + x, true);

                        // Store totalRead under <basic_tutorial_totalread_key>
                        storage.write(getResources().getString(R.string.basic_tutorial_totalread_key), totalRead);

                        holder.image_Done.setVisibility(View.VISIBLE);
                        startActivity(new Intent(Basic_tutorial.this, Tutorial.class).putExtra("uri", x).putExtra("type", 1));
                    } else {
                        startActivity(new Intent(Basic_tutorial.this, Tutorial.class).putExtra("uri", x).putExtra("type", 1));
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
