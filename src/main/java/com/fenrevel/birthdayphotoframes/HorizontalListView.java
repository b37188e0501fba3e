package com.fenrevel.birthdayphotoframes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Scroll view that lays adapter items out in a single horizontal row. A HorizontalScrollView holds
 * one child, so every item goes into the inner LinearLayout container.
 */
public class HorizontalListView extends HorizontalScrollView {
 
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    
    private ViewGroup container = null;
    private OnItemClickListener listener = null;
    
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Create an internal linear layout that will hold the list items
        this.container = new LinearLayout(context);
        ((LinearLayout) this.container).setOrientation(LinearLayout.HORIZONTAL);
        
        this.container.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        
        // Add the internal layout to the scroller
        this.addView(this.container);
        
        this.setHorizontalScrollBarEnabled(false);
    }
    
    /**
     * Sets the listener that will be executed when a item inside this views is clicked
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    
    
    /**
     * This method should be used to set the adapter that
     * will supply this view with the list items and manage
     * click events
     */
    public void setAdapter(ListAdapter adapter) {
        // The child count is non-zero once the constructor has added the container. A null adapter
        // leaves the current items in place. Every item is built up front with no view recycling,
        // so a long list creates all of its views at once.
        if (this.getChildCount() != 0 && adapter != null) {
            // Clear the old container contents
            this.container.removeAllViews();

            for (int i = 0; i < adapter.getCount(); i++) {
                View item = adapter.getView(i, null, this.container);
                // Null item views are skipped, but the index still advances, so click positions
                // stay adapter positions.
                if (item != null) {
                    item.setOnClickListener(new ItemClickListener(i));
                    this.container.addView(item);
                }
            }
        }
    }
    
    /**
     * Listener used to map the click on a
     * specific view and the position of the click
     * on a list.
     * This class will receive a click event and
     * map to a onItemClick event specifying the 
     * position of the item clicked on a list
     *
     */
    public class ItemClickListener implements OnClickListener {

        private int position;
        
        /**
         * The position is fixed when the item view is built and stays valid until setAdapter
         * rebuilds the row.
         */
        public ItemClickListener(int position) {
            this.position = position;
        }
        
        @Override
        public void onClick(View v) {
            // Clicks that happen while no listener is set are dropped.
            if (HorizontalListView.this.listener != null) {
                HorizontalListView.this.listener.onItemClick(v, this.position);
            }
        }
    }
}
