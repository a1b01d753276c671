package app.live.adapter;

import app.live.model.ChannelSource;
import app.live.ui.EpgItemListener;

/**
 * The sources list: the highlighted channel's addresses, numbered from 1. A click on a row plays
 * that source of the highlighted channel.
 */
public final class SourceAdapter extends LabelAdapter {
    private final EpgItemListener listener;

    public SourceAdapter(EpgItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected String label(int position) {
        return (position + 1) + ". " + ((ChannelSource) items.get(position)).url;
    }

    @Override
    protected int selected() {
        return EpgItemListener.chosenSource();
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        super.onBindViewHolder(row, position);
        row.itemView.setOnClickListener(view -> {
            listener.selectChannel(EpgItemListener.groupIndex, EpgItemListener.channelIndex, row.getBindingAdapterPosition());
            notifyDataSetChanged();
        });
    }
}
