/*
 * Supplies list rows for sticker images given as drawable resource ids. getView reuses a recycled
 * row only when it is a LinearLayout with a ViewHolder tag, or else inflates
 * adapter_horizontal_sticker. It then loads the image with Glide and paints the border white.
 * Unlike the frame rows, there is no lock overlay and no selection highlight.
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

public class StickerAdapter extends ArrayAdapter<Integer> {
    
    private List<Integer> items;
    private Context context;
    
    LayoutInflater   inflater;

    public StickerAdapter(Context context, int textViewResourceId, List<Integer> objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.context = context;
        
        inflater = LayoutInflater.from(this.context);
    }
    
    /**
     * Reads the backing list directly, so a position outside it throws IndexOutOfBoundsException.
     */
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
        // Any other view, or one without a tag, is replaced by a fresh inflation, so the holder is
        // never null past this point.
        if (item_layout != null && item_layout instanceof LinearLayout)
        {
            if(item_layout.getTag() != null)
                holder=(ViewHolder)item_layout.getTag();
            else
            {
                item_layout = inflater.inflate(R.layout.adapter_horizontal_sticker, parent, false);
                
                holder=new ViewHolder();
                holder.image = (ImageView)item_layout.findViewById(R.id.profile_image);
                holder.border = (RelativeLayout)item_layout.findViewById(R.id.frmBorder);
                
                item_layout.setTag(holder);
            }
        }
        else
        {
            item_layout = inflater.inflate(R.layout.adapter_horizontal_sticker, parent, false);
            
            holder=new ViewHolder();
            holder.image = (ImageView)item_layout.findViewById(R.id.profile_image);
            holder.border = (RelativeLayout)item_layout.findViewById(R.id.frmBorder);
            
            item_layout.setTag(holder);
        }
        try
        {
            // No size override is given, so Glide sizes the load from the target view; the none
            // drawable is shown while loading and on failure.
            Glide.with(context).load(items.get(position)).placeholder(R.drawable.none)
            .error(R.drawable.none).into(holder.image);

            // Every row gets the same white border because no item is tracked as selected.
            holder.border.setBackgroundColor(Color.WHITE);
            
            
        }
        catch(Exception e)
        {
           
        }
        // Exceptions from the loading block are dropped, and the row is returned as it stands.
        return item_layout;
    }
    
    class ViewHolder
    {
        ImageView image;
        RelativeLayout border;
    }
}
