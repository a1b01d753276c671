package app.live.adapter;

import app.live.ui.EpgItemListener;

/** The sub-group list: the names of the highlighted group's sub-groups. */
public final class SubGroupAdapter extends LabelAdapter {
    @Override
    protected String label(int position) {
        return String.valueOf(items.get(position));
    }

    @Override
    protected int selected() {
        return EpgItemListener.subGroupIndex;
    }
}
