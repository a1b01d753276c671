/*
 * Holds one reservation as plain fields with unchecked getters and setters; the player's
 * playReserved reads it from Hawk and plays only when a time is set.
 */
package com.github.tvbox.osc.bean;

/** A reserved programme: where it is in the lists, when it starts (seconds, -1 for none) and its labels. */
public class Appoint {
    private int largeGroupIndex;
    /**
     * playReserved passes this and itemIndex to playChannel as group and channel, with source 0;
     * an out-of-range channel plays nothing.
     */
    private int groupIndex;
    private int itemIndex;
    private int epgDateIndex;
    private int epgIndex;
    /**
     * A fresh Appoint, the Hawk default when none is stored, keeps -1 here, so the reminder
     * switches no channel.
     */
    private long time = -1L;
    private String dateStr;
    private String timeStr;

    public int getLargeGroupIndex() { return largeGroupIndex; }
    public void setLargeGroupIndex(int value) { largeGroupIndex = value; }
    public int getGroupIndex() { return groupIndex; }
    public void setGroupIndex(int value) { groupIndex = value; }
    public int getItemIndex() { return itemIndex; }
    public void setItemIndex(int value) { itemIndex = value; }
    public int getEpgDateIndex() { return epgDateIndex; }
    public void setEpgDateIndex(int value) { epgDateIndex = value; }
    public int getEpgIndex() { return epgIndex; }
    public void setEpgIndex(int value) { epgIndex = value; }
    public long getTime() { return time; }
    public void setTime(long value) { time = value; }
    public String getDateStr() { return dateStr; }
    public void setDateStr(String value) { dateStr = value; }
    public String getTimeStr() { return timeStr; }
    public void setTimeStr(String value) { timeStr = value; }
}
