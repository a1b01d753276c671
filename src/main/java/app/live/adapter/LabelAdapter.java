package app.live.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list of the live overlay: one text row an item, the highlighted row drawn on a lighter
 * background. Each list's adapter says how an item reads and which row is highlighted.
 */
public abstract class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.Row> {
    public final ArrayList items = new ArrayList();

    public void setItems(ArrayList list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The row's text. */
    protected abstract String label(int position);

    /** The highlighted row, or -1. */
    protected abstract int selected();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setTextColor(Color.WHITE);
        view.setPadding(8, 4, 8, 4);
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        TextView view = (TextView) row.itemView;
        view.setText(label(position));
        view.setBackgroundColor(position == selected() ? 0xFF3A6EA5 : Color.TRANSPARENT);
    }

    public static final class Row extends RecyclerView.ViewHolder {
        Row(TextView view) {
            super(view);
        }
    }
}
