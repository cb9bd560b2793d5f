// Stands in for the watch plugin's reminder (the watch's Reminders app's item): its key (uuid),
// times, status (itemStatus 2 = done), alarm, text items and the kinds of reminder the watch also
// has (groups, repeats, all-day, spaces, favourites, colours, cards, attachments).
// User actions: none.
package com.samsung.android.companionapps.reminder.data.model;

import java.util.ArrayList;
import java.util.List;

public class Reminder {
    private String uuid;
    private long createdTime;
    private long modifiedTime;
    private long updatedTime;
    private long completedTime;
    private long notificationTime;
    private long timeAlarmRemindTime;
    private long timeAlarmAlertTime;
    private int itemStatus;
    private int deleted;
    private int eventType;
    private int eventStatus;
    private int groupType;
    private int repeatType;
    private int allDay;
    private int synced;
    private int listWeightDirty;
    private String rrule;
    private String spaceId;
    private Integer favorite = 0;
    private Integer itemColor = 0;
    private List<Text> textItemList = new ArrayList<>();
    private List<Object> cardDataList = new ArrayList<>();
    private List<Object> attachedFileList = new ArrayList<>();

    public Reminder() {
    }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public long getCreatedTime() { return createdTime; }
    public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }
    public long getModifiedTime() { return modifiedTime; }
    public void setModifiedTime(long modifiedTime) { this.modifiedTime = modifiedTime; }
    public long getUpdatedTime() { return updatedTime; }
    public void setUpdatedTime(long updatedTime) { this.updatedTime = updatedTime; }
    public long getCompletedTime() { return completedTime; }
    public void setCompletedTime(long completedTime) { this.completedTime = completedTime; }
    public long getNotificationTime() { return notificationTime; }
    public void setNotificationTime(long time) { notificationTime = time; }
    public long getTimeAlarmRemindTime() { return timeAlarmRemindTime; }
    public void setTimeAlarmRemindTime(long time) { timeAlarmRemindTime = time; }
    public long getTimeAlarmAlertTime() { return timeAlarmAlertTime; }
    public void setTimeAlarmAlertTime(long time) { timeAlarmAlertTime = time; }
    public int getItemStatus() { return itemStatus; }
    public void setItemStatus(int itemStatus) { this.itemStatus = itemStatus; }
    public int getDeleted() { return deleted; }
    public void setDeleted(int deleted) { this.deleted = deleted; }
    public int getEventType() { return eventType; }
    public void setEventType(int eventType) { this.eventType = eventType; }
    public int getEventStatus() { return eventStatus; }
    public void setEventStatus(int eventStatus) { this.eventStatus = eventStatus; }
    public int getGroupType() { return groupType; }
    public int getRepeatType() { return repeatType; }
    public int getAllDay() { return allDay; }
    public int getSynced() { return synced; }
    public void setSynced(int synced) { this.synced = synced; }
    public int getListWeightDirty() { return listWeightDirty; }
    public String getRrule() { return rrule; }
    public String getSpaceId() { return spaceId; }
    public Integer getFavorite() { return favorite; }
    public Integer getItemColor() { return itemColor; }
    public List<Text> getTextItemList() { return textItemList; }
    public void setTextItemList(List<Text> textItemList) { this.textItemList = textItemList; }
    public List<Object> getCardDataList() { return cardDataList; }
    public List<Object> getAttachedFileList() { return attachedFileList; }
}
