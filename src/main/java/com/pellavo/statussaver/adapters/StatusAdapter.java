/*
 * Feeds a RecyclerView grid from a list of StatusFile objects. Each item is built in code: a
 * vertical layout with a 120 dp thumbnail above a Save button. Binding shows the file's bitmap, or
 * a flat colour when it has none, and stores the position in the holder. The holder turns taps,
 * long presses and Save clicks into listener calls that carry that stored position.
 */
package com.pellavo.statussaver.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.statuses.main.model.StatusFile;

import java.util.List;

/**
 * One grid item per status: its thumbnail and a Save button.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusHolder> {

    /**
     * Each callback gets the adapter position that was stored in the holder when it was last
     * bound.
     */
    public interface StatusActionListener {

        void onItemClicked(int i);

        void onItemLongClicked(int i);

        void onSaveClicked(int i);
    }

    /** Shown where a status has no thumbnail, such as a file that is not a picture. */
    private static final int PLACEHOLDER_COLOR = 0xFF607D8B;

    private final Context context;
    private final List<StatusFile> statuses;
    private final StatusActionListener listener;

    public StatusAdapter(Context context, List<StatusFile> statuses, StatusActionListener listener) {
        this.context = context;
        this.statuses = statuses;
        this.listener = listener;
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        ImageView thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 120 dp turned into pixels; at density 2.0 this is 240 px. The width follows the parent.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        item.addView(thumbnail, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        Button save = new Button(context);
        save.setText("Save");
        item.addView(save);
        return new StatusHolder(item, thumbnail, save);
    }

    @Override
    public void onBindViewHolder(StatusHolder holder, int position) {
        // Kept so the click handlers can report which item was hit. A recycled holder gets its new
        // position here when it is bound again.
        holder.position = position;
        StatusFile status = statuses.get(position);
        // The placeholder replaces any earlier image, so a recycled view never shows another
        // status's bitmap.
        if (status.getThumbnail() != null)
            holder.thumbnail.setImageBitmap(status.getThumbnail());
        else
            holder.thumbnail.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
    }

    /**
     * A list that the loader has not filled yet is null, and counts as empty.
     */
    @Override
    public int getItemCount() {
        // The adapter never reads the list beyond this count, so a null list yields no bind calls.
        return statuses == null ? 0 : statuses.size();
    }

    class StatusHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        final ImageView thumbnail;
        final Button save;
        int position;

        StatusHolder(View itemView, ImageView thumbnail, Button save) {
            super(itemView);
            this.thumbnail = thumbnail;
            this.save = save;
            // The thumbnail takes taps and long presses for the item callbacks. The Save button
            // only has a click listener.
            thumbnail.setOnClickListener(this);
            thumbnail.setOnLongClickListener(this);
            save.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // One onClick serves both views and tells them apart by identity, so only the Save
            // button reaches onSaveClicked.
            if (view == save)
                listener.onSaveClicked(position);
            else
                listener.onItemClicked(position);
        }

        @Override
        public boolean onLongClick(View view) {
            listener.onItemLongClicked(position);
            // Returning true consumes the long press, so no plain click follows it.
            return true;
        }
    }
}
