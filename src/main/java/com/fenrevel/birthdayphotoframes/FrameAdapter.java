/*
 * Supplies list rows for frame thumbnails identified by drawable resource ids. getView reuses a
 * row that carries a ViewHolder, or else inflates adapter_horizontal. It then loads the image with
 * Glide, toggles a lock overlay from AppSettings by list position, and highlights the row whose id
 * equals selectedId.
 */
package com.fenrevel.birthdayphotoframes;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.List;

public class FrameAdapter extends ArrayAdapter<Integer> {
    
    private List<Integer> items;
    private Context context;
    /**
     * Resource id of the highlighted frame, set once from the constructor argument.
     */
    int selectedId;
    private AppSettings prefs;
    
    LayoutInflater   inflater;

    public FrameAdapter(Context context, int textViewResourceId, List<Integer> objects, int defId) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.context = context;
        selectedId=defId;
        prefs=AppSettings.getInstance(context);
        inflater = LayoutInflater.from(this.context);
    }
    
    public Integer getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) 
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View item_layout=convertView;
        ViewHolder holder = null;
        // A recycled view is reused only when it is a LinearLayout that already holds a ViewHolder
        // tag; any other view leads to a fresh inflation.
        if (item_layout != null && item_layout instanceof LinearLayout)
        {
            if(item_layout.getTag() != null)
                holder=(ViewHolder)item_layout.getTag();
            else
            {
                item_layout = inflater.inflate(R.layout.adapter_horizontal, parent, false);
                
                holder=new ViewHolder();
                holder.image = (ImageView)item_layout.findViewById(R.id.profile_image);
                holder.border = (RelativeLayout)item_layout.findViewById(R.id.frmBorder);
                holder.lockLayer = (LinearLayout)item_layout.findViewById(R.id.layoutLock);

                item_layout.setTag(holder);
            }
        }
        else
        {
            item_layout = inflater.inflate(R.layout.adapter_horizontal, parent, false);
            
            holder=new ViewHolder();
            holder.image = (ImageView)item_layout.findViewById(R.id.profile_image);
            holder.border = (RelativeLayout)item_layout.findViewById(R.id.frmBorder);
            holder.lockLayer = (LinearLayout)item_layout.findViewById(R.id.layoutLock);

            item_layout.setTag(holder);
        }
        try
        {
            // Reset first because a recycled row may still show the overlay from its previous
            // position.
            holder.lockLayer.setVisibility(View.GONE);
            
            //Check if this frame id locked
            if(this.prefs.isFrameUnlocked(position))
            {
                holder.lockLayer.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.lockLayer.setVisibility(View.GONE);
            }

            // Loads at 180x240 to keep thumbnails small; the same placeholder drawable covers both
            // loading and failed loads.
            Glide.with(context).load(items.get(position)).override(180, 240).placeholder(R.drawable.backgroundimage)
            .error(R.drawable.backgroundimage).into(holder.image);

            holder.border.setBackgroundColor(Color.WHITE);
            // Unboxes the Integer for a numeric compare; the matching row gets the top_bar color
            // and every other row gets white.
            if (selectedId == items.get(position)) {
                holder.border.setBackgroundColor(context.getResources().getColor(R.color.top_bar));
            } else {
                holder.border.setBackgroundColor(Color.WHITE);
            }
        }
        catch(Exception e)
        {
           
        }
        // Any exception above is dropped, so the row is still returned, possibly only partly
        // updated.
        return item_layout;
    }
    
    class ViewHolder
    {
        ImageView image;
        RelativeLayout border;
        LinearLayout lockLayer;
    }
}
