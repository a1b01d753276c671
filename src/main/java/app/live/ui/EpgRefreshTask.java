package app.live.ui;

/**
 * A task the listener posts: the number says which of the listener's steps it runs (see
 * EpgItemListener.runTask).
 */
public final class EpgRefreshTask implements Runnable {
    public final EpgItemListener listener;
    public final int step;

    public EpgRefreshTask(EpgItemListener listener, int step) {
        this.listener = listener;
        this.step = step;
    }

    @Override
    public void run() {
        listener.runTask(step);
    }
}
