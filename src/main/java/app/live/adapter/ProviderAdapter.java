package app.live.adapter;

import app.live.ui.EpgItemListener;

/** The provider list: the channel-list addresses the app has loaded. */
public final class ProviderAdapter extends LabelAdapter {
    @Override
    protected String label(int position) {
        return String.valueOf(items.get(position));
    }

    @Override
    protected int selected() {
        return EpgItemListener.providerIndex;
    }
}
