package app.live.model;

/** One programme of the guide: start and end in milliseconds, their HH:mm labels and the title. */
public final class EpgSlot {
    public long startTime;
    public long endTime;
    public String startLabel;
    public String endLabel;
    public String title;
}
